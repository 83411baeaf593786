/*
 * Shows a short or long toast from a framework android.app.Fragment, from either a string resource
 * id or text, and returns the Toast that was shown.
 */
package com.velrotor.reader.base.utils.extensions

import android.app.Fragment
import android.widget.Toast

fun Fragment.longToast(message: CharSequence): Toast? {
  // When the fragment has no attached activity, such as before attach or after detach, nothing is
  // shown and null is returned.
  return activity?.let {
    Toast.makeText(it, message, Toast.LENGTH_LONG).apply {
      show()
    }
  }
}

fun Fragment.toast(message: Int): Toast? {
  return activity?.let {
    Toast.makeText(it, message, Toast.LENGTH_SHORT).apply {
      show()
    }
  }
}

fun Fragment.longToast(message: Int): Toast? {
  return activity?.let {
    Toast.makeText(it, message, Toast.LENGTH_LONG).apply {
      show()
    }
  }
}

fun Fragment.toast(message: CharSequence): Toast? {
  return activity?.let {
    Toast.makeText(it, message, Toast.LENGTH_SHORT).apply {
      show()
    }
  }
}
