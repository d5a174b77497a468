/*
 * Holds the item list, listener and host FilterMenuLayout of a filter menu, all assembled by the
 * nested Builder. addItem turns each icon into a transparent ImageButton wrapped in a MenuItem;
 * build() then gives every item a MenuItemClickListener and, only if a layout was attached, adds
 * the item views to it and calls setMenu. So attach, withListener and addItem have to be called
 * before build.
 */
package app.filtermenu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.linroid.filtermenu.library.FilterMenuLayout;
import com.solronex.livecrickettvwatchfreeonline21.R;

import java.util.ArrayList;
import java.util.List;

public class FilterMenu {
    public List<MenuItem> items = new ArrayList<>();
    public FilterMenuLayout layout;
    public FilterMenuListener listener;


    public static class Builder {
        public Context context;
        public LayoutInflater inflater;
        public List<MenuItem> items = new ArrayList<>();
        public FilterMenuListener listener;
        public FilterMenuLayout layout;

        public Builder(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public Builder attach(FilterMenuLayout layout) {
            this.layout = layout;
            return this;
        }

        public Builder withListener(FilterMenuListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * index is the item's position in items at the time of the call: the first call gives 0,
         * the third gives 2. The button is inflated without a parent and starts with alpha 0.
         */
        public Builder addItem(int iconRes) {
            Drawable drawable = context.getResources().getDrawable(iconRes);
            ImageButton imageButton = (ImageButton) inflater.inflate(R.layout.menu_item, null, false);
            imageButton.setImageDrawable(drawable);
            MenuItem menuItem = new MenuItem();
            menuItem.view = imageButton;
            imageButton.setAlpha(0f);
            menuItem.index = items.size();

            // The tag lets code that holds only the view get its MenuItem back.
            menuItem.view.setTag(menuItem);

            items.add(menuItem);
            return this;
        }

        public FilterMenu build() {
            FilterMenu filterMenu = new FilterMenu();
            // The menu shares the builder's list rather than copying it.
            filterMenu.items = items;
            filterMenu.listener = listener;

            for (MenuItem item : items) {
                item.view.setOnClickListener(new MenuItemClickListener(filterMenu, item));
            }

            filterMenu.layout = layout;
            // Without an attached layout the menu is still returned, but its item views are not
            // placed anywhere.
            if (filterMenu.layout != null) {
                for (MenuItem item : filterMenu.items) {
                    filterMenu.layout.addView(item.view);
                }
                filterMenu.layout.setMenu(filterMenu);
            }

            return filterMenu;
        }
    }

    public static class MenuItem {
        public View view;
        public Rect bounds = new Rect(0, 0, 0, 0);
        public int x;
        public int y;
        public int index;
    }

    public interface FilterMenuListener {
        void onMenuOpened();

        void onMenuClosed();

        void onItemClick(View view, int position);
    }

}
