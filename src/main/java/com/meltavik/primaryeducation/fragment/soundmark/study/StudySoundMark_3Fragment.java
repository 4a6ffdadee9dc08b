/*
 * Shows one list page for a study sound mark. It inflates a layout holding a RecyclerView, stacks
 * the rows vertically and fills them from the pronunciation groups of a StudySoundmarkBean handed
 * to getInstance. The bean lives only in a field, so a fragment rebuilt by the system through its
 * no-argument constructor has no bean, and its list stays without an adapter.
 */
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.StudySoundMark_3Adapter;

/**
 * Page 4, section summary: the symbol's spellings (pronunciation groups), each with its words.
 */
public class StudySoundMark_3Fragment extends Fragment {

    /**
     * Set only by getInstance. It is not written to the arguments or to saved state.
     */
    private StudySoundmarkBean studySoundmarkBean;

    /**
     * The bean is kept only in a field, so the fragment must be created through this method.
     */
    public static StudySoundMark_3Fragment getInstance(StudySoundmarkBean studySoundmarkBean) {
        StudySoundMark_3Fragment fragment = new StudySoundMark_3Fragment();
        fragment.studySoundmarkBean = studySoundmarkBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_3, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null bean, from a plain constructor or a rebuilt fragment, leaves the RecyclerView
        // without an adapter. The page then shows no rows instead of throwing.
        if (studySoundmarkBean != null) {
            recyclerView.setAdapter(new StudySoundMark_3Adapter(getContext(), studySoundmarkBean.getPronunciationGroup()));
        }
        return view;
    }
}
