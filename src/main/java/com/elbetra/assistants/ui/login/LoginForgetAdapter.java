/*
 * Pager adapter holding exactly one ForgetFragment, created when the adapter is built.
 */
package com.elbetra.assistants.ui.login;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class LoginForgetAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Fragment> frag_list = new ArrayList<>();

    public LoginForgetAdapter(@NonNull FragmentManager fm) {
        super(fm);
        frag_list.add(new ForgetFragment());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return frag_list.get(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at 1, so only position 0 is asked for, and fragments added to
        // frag_list later are never shown.
        return 1;
    }
}
