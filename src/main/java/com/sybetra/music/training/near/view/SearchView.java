/*
 * Inflates a search bar from R.layout.view_search and wires its back button, text field and search
 * button to listeners the caller supplies. The field's text is read only when search is clicked.
 * It has only the (Context, AttributeSet) constructor, so it is meant to be inflated from XML.
 */
package com.sybetra.music.training.near.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sybetra.music.training.R;

/**
 * 搜索栏：返回按钮、输入框、搜索按钮
 */
public class SearchView extends LinearLayout {

    private View backView;
    private EditText editText;
    private View searchButton;

    public interface MyTextWatcher extends TextWatcher {
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnSearchClickListener {
        void onSearchClick(String key);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view puts the layout's children inside the LinearLayout, and the three
        // lookups below need those ids in that layout.
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        backView = findViewById(R.id.search_back);
        editText = findViewById(R.id.search_edit);
        searchButton = findViewById(R.id.search_button);
    }

    public void setMyTextWatcher(MyTextWatcher watcher) {
        // This adds a watcher rather than replacing one, so each call stacks another watcher on
        // the field.
        editText.addTextChangedListener(watcher);
    }

    public void setBackClickListener(final OnBackClickListener listener) {
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick();
            }
        });
    }

    public void setSearchClickListener(final OnSearchClickListener listener) {
        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is the raw text at click time, so it can be empty and is not trimmed.
                listener.onSearchClick(editText.getText().toString());
            }
        });
    }

    /**
     * 只留输入框：隐藏返回和搜索按钮（页面自带返回键时用）
     */
    public void hideButton() {
        backView.setVisibility(GONE);
        searchButton.setVisibility(GONE);
    }
}
