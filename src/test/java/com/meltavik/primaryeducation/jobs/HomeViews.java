/*
 * Static helpers that read and tap views inside one fragment of the current AppDriver screen.
 * view() finds the fragment by class in the activity's support fragment manager, searching child
 * managers depth first. in() resolves an id name and searches only that fragment's views. texts()
 * forces a 720×1280 layout before collecting texts, and tapRow calls it first so the list's rows
 * exist as view holders.
 */
package com.meltavik.primaryeducation.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.primaryeducation.launch.AppDriver;

import java.util.ArrayList;
import java.util.List;

/** Looks into one fragment of a screen whose fragments share view ids (tab pages, pager pages). */
final class HomeViews {

    private HomeViews() {
    }

    static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    static View view(AppDriver app, Class<? extends Fragment> cls) {
        // find returns null when no fragment of the class is present, and this call then fails
        // with a NullPointerException.
        return find(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments(), cls).getView();
    }

    static View in(AppDriver app, Class<? extends Fragment> cls, String id) {
        // The id is resolved by name in the app's package at run time, so ids are passed as
        // strings, as AppDriver.find takes them.
        return view(app, cls).findViewById(app.current().getResources().getIdentifier(id, "id", app.current().getPackageName()));
    }

    /** The texts of a fragment's views, laid out on a phone-sized screen. */
    static List<String> texts(AppDriver app, Class<? extends Fragment> cls) {
        View root = view(app, cls);
        // EXACTLY specs size the fragment as a 720 by 1280 screen whether or not the test host has
        // laid it out.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Taps row n of a list as it is laid out now (a pop-up's list). */
    static void tapShownRow(AppDriver app, String id, int n) {
        ((RecyclerView) app.find(id)).findViewHolderForAdapterPosition(n).itemView.performClick();
        // Row n must already be laid out: findViewHolderForAdapterPosition gives null for a row
        // that isn't.
        app.waitMs(100);
    }

    /** Taps row n of the first list in the fragment. */
    static void tapRow(AppDriver app, Class<? extends Fragment> cls, int n) {
        // Called only for its layout, so the list's rows get view holders.
        texts(app, cls);
        firstList(view(app, cls)).findViewHolderForAdapterPosition(n).itemView.performClick();
        app.waitMs(100);
    }

    private static RecyclerView firstList(View v) {
        // Searches depth first in child order, and returns null when the tree holds no
        // RecyclerView.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return f;
            }
            // Child managers are searched only for added fragments, since getChildFragmentManager
            // throws for a fragment that is not attached.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
