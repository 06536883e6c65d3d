/*
 * Hosts one fragment, chosen by an int intent extra and added into R.id.fl_fragment when the
 * activity is created.
 */
package com.sybetra.music.training.application.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.found.FoundFragment;
import com.sybetra.music.training.homepage.fragment.ManagerActivityFragment;

/**
 * 嵌套fragment的activity
 */
public class FragmentsActivity extends BActivity {
    public static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    /**
     * Values callers put under FRAGMENT_TYPE; 0 is left unused because it means the extra was
     * missing.
     */
    public static final int FOUND_FRAGMENT = 0x0001;
    public static final int MANAGER_ACTIVITY_FRAGMENT = 0x0002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragments_activity);
        int fragmentType = getIntent().getIntExtra(FRAGMENT_TYPE, 0);
        initFragment(fragmentType);
    }

    private void initFragment(int fragmentType) {
        // A missing extra leaves the container empty.
        if (fragmentType == 0)
            return;
        Fragment fragment = null;
        switch (fragmentType) {
            case FOUND_FRAGMENT:
                fragment = new FoundFragment();
                break;
            case MANAGER_ACTIVITY_FRAGMENT:
                fragment = ManagerActivityFragment.newInstance();
                break;
            default:
                // Any unknown code shows an empty plain Fragment.
                fragment = new Fragment();
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_fragment, fragment);
        fragmentTransaction.commit();
    }
}
