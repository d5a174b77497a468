package com.linroid.filtermenu.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.filtermenu.FilterMenu;

/**
 * Stand-in for the floating menu library's layout, which no registry serves. It hosts the menu's
 * item buttons; a tap on it opens the menu, and a tap on it while open closes it. While closed it
 * takes every tap itself, so the invisible items cannot be clicked.
 */
public class FilterMenuLayout extends LinearLayout {
    private FilterMenu menu;
    private boolean expanded;

    public FilterMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    public void setMenu(FilterMenu menu) {
        this.menu = menu;
    }

    private void expand() {
        setExpanded(true, 1f);
        menu.listener.onMenuOpened();
    }

    public void collapse() {
        setExpanded(false, 0f);
        menu.listener.onMenuClosed();
    }

    private void setExpanded(boolean expanded, float alpha) {
        this.expanded = expanded;
        for (FilterMenu.MenuItem item : menu.items) {
            item.view.setAlpha(alpha);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !expanded;
    }
}
