package app.filtermenu;

import android.view.View;

/**
 * Handles a click on a menu item: the menu's listener gets the item's index, then the menu closes.
 */
public class MenuItemClickListener implements View.OnClickListener {

    public final FilterMenu menu;
    public final FilterMenu.MenuItem item;

    public MenuItemClickListener(FilterMenu menu, FilterMenu.MenuItem item) {
        this.menu = menu;
        this.item = item;
    }

    public void onClick(View view) {
        // The listener gets the item's index before the menu collapses, so it can still act on the
        // expanded menu.
        menu.listener.onItemClick(view, item.index);
        menu.layout.collapse();
    }
}
