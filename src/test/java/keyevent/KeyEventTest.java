/*
 * Checks the keyevent helpers under Robolectric with a plain Application. It covers mapping
 * Android key codes and actions to this package's values, the padding routine and its counter,
 * rounding that clamps to int, and KeyEventFilter acting as a single UiModifier link.
 */
package keyevent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;

import app.functions.UnaryFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ui.LinkChain;
import ui.UiModifier;
import util.KeyMapping;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyEventTest {

    @Test
    public void keyCodesAndMapping() {
        // 19, 4 and 66 are Android's DPAD_UP, BACK and ENTER key codes.
        assertEquals(KeyMapping.toKey(19), KeyCodes.dpadUp);
        assertEquals(KeyMapping.toKey(4), KeyCodes.backKey);
        assertEquals(KeyMapping.toKey(66), KeyCodes.enterKey);
        assertNotEquals(KeyCodes.enterKey, KeyCodes.numpadEnterKey);
        assertTrue(KeyCodes.sameKey(KeyCodes.tabKey, KeyCodes.tabKey));

        assertEquals(KeyCodes.backKey, KeyEventUtil.toKeyCode(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // ACTION_DOWN maps to 2, ACTION_UP to 1, and ACTION_MULTIPLE to 0.
        assertEquals(2, KeyEventUtil.toActionType(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(1, KeyEventUtil.toActionType(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertEquals(0, KeyEventUtil.toActionType(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void trailingBitComplementPadding() {
        KeyEventUtil padding = new KeyEventUtil();
        byte[] odd = {0x41, 7, 7};
        // Padding starts at index 1 and runs to the end, so it returns 2 (length 3 minus 1). 0x41
        // ends in bit 1, so the fill is 0.
        assertEquals(2, padding.addPadding(1, odd));
        assertArrayEquals(new byte[]{0x41, 0, 0}, odd);
        byte[] even = {0x40, 9, 9};
        padding.addPadding(1, even);
        // 0x40 ends in bit 0, so the fill is its complement, 0xFF.
        assertArrayEquals(new byte[]{0x40, (byte) 0xFF, (byte) 0xFF}, even);

        // In these two cases padCount gives the length of the trailing run of equal bytes: two
        // zeros, then all three fives.
        assertEquals(2, padding.padCount(new byte[]{0x41, 0, 0}));
        assertEquals(3, padding.padCount(new byte[]{5, 5, 5}));
    }

    @Test
    public void roundingClampsAndRejectsNaN() {
        // 2.5 rounds up to 3, and 3e9 lies outside the int range, so it clamps to
        // Integer.MAX_VALUE; -3e9 clamps to MIN_VALUE.
        assertEquals(3, KeyEventUtil.roundDoubleToInt(2.5));
        assertEquals(Integer.MAX_VALUE, KeyEventUtil.roundDoubleToInt(3e9));
        assertEquals(Integer.MIN_VALUE, KeyEventUtil.roundDoubleToInt(-3e9));
        assertEquals(2, KeyEventUtil.roundFloatToInt(1.6f));
        // NaN cannot be clamped and throws, with this exact message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> KeyEventUtil.roundDoubleToInt(Double.NaN));
        assertEquals("Cannot round NaN value.", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> KeyEventUtil.roundFloatToInt(Float.NaN));
    }

    @Test
    public void filterHoldsPredicatesAsModifierLink() {
        UnaryFunction<KeyEventWrapper, Boolean> onKey = e -> true;
        UnaryFunction<KeyEventWrapper, Boolean> onPreview = e -> false;
        KeyEventFilter filter = new KeyEventFilter(onKey, onPreview);
        // Both functions are kept as the same objects, and owner stays null until something
        // attaches the filter.
        assertSame(onKey, filter.keyFilter);
        assertSame(onPreview, filter.fallbackFilter);
        assertNull(filter.owner);

        // The counting fold visits exactly one link, the filter itself, so it yields 1. foldOut
        // returns that link, and matches tests it.
        Integer folded = filter.foldIn(0, (acc, link) -> acc + 1);
        assertEquals(1, (int) folded);
        assertSame(filter, filter.foldOut(null, (link, acc) -> link));
        assertTrue(filter.matches(link -> link == filter));
        UiModifier other = new KeyEventFilter(onKey, onPreview);
        // then() wraps the pair with this filter as outer and the argument as inner.
        LinkChain chain = (LinkChain) filter.then(other);
        assertSame(filter, chain.outer);
        assertSame(other, chain.inner);
    }
}
