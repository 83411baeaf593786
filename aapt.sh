#!/usr/bin/env bash
# Called by Maven (generate-sources) as: bash aapt.sh <project.build.directory>
# Needs the AARs already copied by maven-dependency-plugin (copy-dependencies) into <target>/aar/{main,test}/
# - puts every AAR's classes.jar (and libs/*.jar) on the class path (target/classes, target/test-classes)
# - runs aapt v1: R.java for the app and for every AAR package, plus the binary resource APK for Robolectric
# - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE="$(cd "$(dirname "$0")" && pwd)"
T="${1:-$BASE/target}"
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: installing aapt and android-framework-res" >&2
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# nothing changed since the last run? (saves the aapt run and a full javac recompile of the R classes)
APK="$T/aapt/resources.ap_"
if [ -f "$APK" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/pom.xml" "$0" \
      "$T/aar" -newer "$APK" -print -quit)" ]; then
  echo "aapt.sh: resources up to date"; exit 0
fi

# unpack each AAR next to itself; its classes go onto the class path
mkdir -p "$T/classes" "$T/test-classes"
for a in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$a" ] || continue
  d="${a%.aar}"
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  # aapt2 shorthand <id name="x"/> is unknown to aapt v1
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  case "$d" in "$T/aar/test/"*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
done

# resources: app res first (highest priority), then each AAR's res as overlay
args=(-S "$BASE/src/main/res")
pkgs=()
for a in "$T"/aar/main/*.aar; do
  d="${a%.aar}"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ] && continue   # library uses no R class
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# the app's own R also serves its spid and linkpulse modules
extra=$(printf '%s\n' "${pkgs[@]}" com.velrotor.reader.spid com.velrotor.reader.linkpulse | sort -u | paste -sd: -)

rm -rf "$T/generated-sources/aapt"
mkdir -p "$T/generated-sources/aapt" "$T/aapt"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${args[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" \
  -F "$APK"

# tell Robolectric where the binary resources and manifest are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.velrotor.reader
PROPS
