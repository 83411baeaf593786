/*
 * Prints what the app shows after launch, following activities that finish at once and start
 * another. launch builds the launcher activity from its intent, drains the main looper, then
 * builds each next started activity in turn until one stays open; dump then prints the final
 * window's visible views depth-first with their resource id names and texts.
 */
package com.velrotor.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "Starts" the app: resolves the LAUNCHER activity from the manifest, runs it through
 * create/start/resume and prints its view tree.  Run alone with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) throw new AssertionError("no launcher activity in the manifest");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work posted during setup, so a start or finish posted there is seen by the check
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // an activity that finishes at once (the splash screen) hands on to the one it started
        Intent next;
        // The loop stops when an activity stays open or finished without starting anything; the
        // last one built is printed either way.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // cls is reassigned together with activity, so it names the class of the activity printed
        // below.
        System.out.println("On screen: " + cls.getName() + " in " + context.getClass().getSimpleName()
                + " (" + context.getApplicationContext().getClass().getName() + ")");
        dump(activity.getWindow().getDecorView(), "");
    }

    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            // Getting the entry name throws for an id without a resource entry, such as a
            // generated one, and the raw number is printed instead.
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { id = " #" + v.getId(); }
        }
        // A view that is not visible is skipped with its whole subtree, because its children are
        // never visited.
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each nesting level adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
