/*
 * Pager adapter for the login tabs: it builds a LoginCodeFragment and a RegisterFragment once, in
 * that order, and serves them by position. Tab titles are read by the same position from the given
 * list, so the list needs at least two entries.
 */
package com.elbetra.assistants.ui.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class LoginTabAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<String> tabtitle;
    public ArrayList<Fragment> frag_list = new ArrayList<>();

    public LoginTabAdapter(@NonNull FragmentManager fm, ArrayList<String> tabtitle) {
        super(fm);
        this.tabtitle = tabtitle;
        frag_list.add(new LoginCodeFragment());
        frag_list.add(new RegisterFragment());
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Returns the instance built in the constructor rather than creating a new one.
        return frag_list.get(i);
    }

    @Override
    public int getCount() {
        return frag_list.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabtitle.get(position);
    }


}
