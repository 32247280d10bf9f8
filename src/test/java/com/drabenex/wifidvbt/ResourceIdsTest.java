/*
 * Checks by reflection that each public field with the same name in a generated R inner class and
 * in its split counterpart holds the same int, and that each listed pair shares at least one name.
 * The PlayerSettingsButton styleable array is compared element by element.
 */
package com.drabenex.wifidvbt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * The ids aapt gives the resources (R) equal the values the split *Res files hold, so code
 * compiled against either finds the same resource.
 */
public class ResourceIdsTest {

    /**
     * Skips fields found only in R and returns how many names matched. A pair that shares no names
     * therefore returns 0 and fails the caller's check instead of passing with nothing compared.
     */
    private static int compare(Class<?> split, Class<?> r) throws Exception {
        int matched = 0;
        for (Field f : r.getFields()) {
            Field s;
            try {
                s = split.getField(f.getName());
            } catch (NoSuchFieldException e) {
                continue;
            }
            assertEquals(r.getSimpleName() + "." + f.getName(), s.getInt(null), f.getInt(null));
            matched++;
        }
        return matched;
    }

    @Test
    public void everyGeneratedIdEqualsItsSplitValue() throws Exception {
        Class<?>[][] pairs = {
            {ViewId.class, R.id.class}, {LayoutRes.class, R.layout.class},
            {AnimatorRes.class, R.animator.class}, {StringRes.class, R.string.class},
            {DrawableRes.class, R.drawable.class}, {ColorRes.class, R.color.class},
            {AnimRes.class, R.anim.class}, {StyleRes.class, R.style.class},
            {AttrRes.class, R.attr.class}, {ArrayRes.class, R.array.class}};
        for (Class<?>[] p : pairs) {
            assertTrue(p[1].getSimpleName() + " has no shared field", compare(p[0], p[1]) > 0);
        }
        assertArrayEquals(StyleableRes.PlayerSettingsButton, R.styleable.PlayerSettingsButton);
    }
}
