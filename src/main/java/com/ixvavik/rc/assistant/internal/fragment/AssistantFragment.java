package com.ixvavik.rc.assistant.internal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.state.StateManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.assistant.internal.activity.ChatActivity;
import com.ixvavik.rc.assistant.internal.adapter.AssistantAdapter;
import com.ixvavik.rc.assistant.internal.manager.ManagerHolder;

/**
 * The AI-assistant tab: the consultant list; a row opens ChatActivity with its position.
 */
public class AssistantFragment extends Fragment implements StateManager {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        AssistantAdapter adapter = new AssistantAdapter();
        adapter.items.addAll(ManagerHolder.manager.consultants);
        adapter.stateManager = this;
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(requireContext(), ChatActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
