/*
 * Stand-in for the shrunk support library's fragment, under the short names the app calls. It is
 * a platform fragment: the platform calls the long lifecycle names and they forward to the short
 * ones that the app overrides.
 */
package android.support.v4.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class u extends Fragment {

    @Override
    public final void onAttach(Context context) {
        a(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDetach() {
        c();
    }

    /** onAttach */
    public void a(Context context) {
        super.onAttach(context);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDetach */
    public void c() {
        super.onDetach();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final Resources k() {
        return getResources();
    }

    public final Activity i() {
        return getActivity();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public final Bundle h() {
        return getArguments();
    }

    public void c(boolean retain) {
        setRetainInstance(retain);
    }

    public final View q() {
        return getView();
    }
}
