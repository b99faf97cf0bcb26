/*
 * Converts menu items and sub menus of the m0 types into platform MenuItem and SubMenu objects,
 * building c_2 or g with the stored Context. Each map is created on first use and reuses the
 * wrapper it stored, so the same input always maps to the same wrapper. Any other item or menu is
 * returned unchanged.
 */
package n;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import v.h_2;

public abstract class b_2 {
    // One cached wrapper per support menu item and per support sub menu.
    public h_2<m0.b_2, MenuItem> b;
    public h_2<m0.c_2, SubMenu> c;
    public final Context a;

    public b_2(Context a) {
        this.a = a;
    }

    public final MenuItem c(MenuItem item) {
        if (item instanceof m0.b_2) {
            m0.b_2 supportItem = (m0.b_2) item;
            if (b == null) {
                b = new h_2<>();
            }
            // Reusing the stored wrapper keeps object identity stable across repeated lookups of
            // the same item.
            MenuItem wrapper = b.getOrDefault(supportItem, null);
            if (wrapper == null) {
                wrapper = new c_2(a, supportItem);
                b.put(supportItem, wrapper);
            }
            return wrapper;
        }
        return item;
    }

    public final SubMenu d(SubMenu menu) {
        if (menu instanceof m0.c_2) {
            m0.c_2 supportSubMenu = (m0.c_2) menu;
            if (c == null) {
                c = new h_2<>();
            }
            SubMenu wrapper = c.getOrDefault(supportSubMenu, null);
            if (wrapper == null) {
                wrapper = new g(a, supportSubMenu);
                c.put(supportSubMenu, wrapper);
            }
            return wrapper;
        }
        return menu;
    }
}
