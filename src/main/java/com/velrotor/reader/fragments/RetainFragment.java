/*
 * Keeps one object alive across activity recreation by storing it in a fragment that has no UI, is
 * retained, and is looked up by tag. Callers first get the fragment through
 * findOrCreateRetainFragment with a fixed tag, then store the object with setObject and read it
 * back with getObject.
 */
package com.velrotor.reader.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class RetainFragment extends Fragment {
    private Object mObject;

    // this method is only called once for this fragment
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the same fragment, and so mObject, when the activity is
        // recreated; without this the stored object would be dropped with the old fragment.
        setRetainInstance(true);
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }

    /**
     * Convenience method to either create or get already created NonConfigurationInstance.
     */
    public static RetainFragment findOrCreateRetainFragment(FragmentManager fm, String id) {
        RetainFragment fragment = (RetainFragment) fm.findFragmentByTag(id);
        if (fragment == null) {
            fragment = new RetainFragment();
            // The add is only committed, not run at once, so findFragmentByTag may not see this
            // fragment until the transaction executes.
            fm.beginTransaction()
                    .add(fragment, id)
                    .commit();
        }
        return fragment;
    }
}
