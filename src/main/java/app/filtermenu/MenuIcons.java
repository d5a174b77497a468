package app.filtermenu;

/**
 * Resource ids are fixed numbers rather than R references, so they must match the current build's
 * generated ids.
 */
public final class MenuIcons {
    // Drawable resource ids of the menu icons
    public final static int[] iconIds = new int[]{2130837709, 2130837710, 2130837711, 2130837712, 2130837713,
            2130837714, 2130837715, 2130837716, 2130837717, 2130837718, 2130837719};

}
