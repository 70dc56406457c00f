/*
 * Unit tests for utility classes. They cover ArrayBundle's put returning the previous value for
 * each key as it grows, and MidalorArray's ordered and unordered removal, also through its
 * iterator. They also cover GeometryUtils rotation, angles and strict box containment.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;
import com.telleria.Kiwano3dFramework.math.Vector22;

import java.util.Iterator;

import org.junit.Test;

public class KiwanoUtilsTest {

    @Test
    public void bundleKeepsEachKnownKeyInItsSlotWhenGrowingPastCapacity() {
        // A capacity of 2 with three keys forces growth; each later put must return the value
        // stored under the same key, which shows that growing keeps keys and values paired.
        ArrayBundle bundle = new ArrayBundle(2);
        assertNull(bundle.put("a", "1"));
        assertNull(bundle.put("b", "2"));
        assertNull(bundle.put("c", "3"));

        assertEquals("1", bundle.put("a", "x"));
        assertEquals("2", bundle.put("b", "y"));
        assertEquals("3", bundle.put("c", "z"));
        assertEquals("x", bundle.put("a", "again"));

        // An empty key holds its slot like any other.
        ArrayBundle withEmptyKey = new ArrayBundle();
        assertNull(withEmptyKey.put("", "1"));
        assertNull(withEmptyKey.put("b", "2"));
        assertNull(withEmptyKey.put("c", "3"));
        assertEquals("1", withEmptyKey.put("", "x"));
    }

    /**
     * Fills the public items and size fields directly in an array with room for 8, bypassing add,
     * so the removal tests start from a known layout.
     */
    static MidalorArray arrayOf(boolean ordered, Object... items) {
        MidalorArray array = new MidalorArray(ordered, 8);
        System.arraycopy(items, 0, array.items, 0, items.length);
        array.size = items.length;
        return array;
    }

    @Test
    public void removalShiftsOrderedArraysAndMovesTheLastItemInUnorderedOnes() {
        MidalorArray ordered = arrayOf(true, "a", "b", "c", "d");
        // Removing index 1 from [a, b, c, d] shifts c and d down one place and keeps their order.
        assertEquals("b", ordered.removeIndex(1));
        assertEquals("[a, c, d]", ordered.toString());

        MidalorArray unordered = arrayOf(false, "a", "b", "c", "d");
        // Unordered removal fills slot 0 with the last item, d, and nulls slot 3, so [a, b, c, d]
        // becomes [d, b, c].
        assertEquals("a", unordered.removeIndex(0));
        assertEquals("[d, b, c]", unordered.toString());
        assertNull(unordered.items[3]);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void removalPastSizeThrows() {
        // Index 1 equals size 1, so it is past the end even though the backing array has room.
        arrayOf(true, "a").removeIndex(1);
    }

    @Test
    public void iteratorRemovalYieldsTheItemMovedIntoTheSlot() {
        MidalorArray array = arrayOf(false, "a", "b", "c");
        // After a is removed, c moves into slot 0 and the iterator yields c next instead of
        // skipping it, then b.
        Iterator it = array.iterator();
        assertEquals("a", it.next());
        it.remove();
        assertEquals("c", it.next());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        assertEquals("[c, b]", array.toString());
    }

    @Test
    public void rotationAndAngles() {
        Vector22 v = new Vector22();
        v.set(1, 0, 0);
        // Rotating (1, 0, 0) by 90 degrees lands on z = 1, so a positive angle turns x toward z.
        GeometryUtils.rotate(v, 90);
        assertEquals(0f, v.x, 1e-5f);
        assertEquals(1f, v.z, 1e-5f);

        // The asserts fix the convention: the arguments (0, 1) give 0 degrees and (1, 0) give -90.
        assertEquals(0f, GeometryUtils.angleDegrees(0, 1), 1e-3f);
        assertEquals(-90f, GeometryUtils.angleDegrees(1, 0), 1e-3f);
    }

    @Test
    public void boxEdgesAreOutside() {
        // A point on an edge, at x 0 or y 10, counts as outside the 10 by 10 rectangle.
        assertTrue(GeometryUtils.isPointInRect(5, 5, 0, 0, 10, 10));
        assertFalse(GeometryUtils.isPointInRect(0, 5, 0, 0, 10, 10));
        assertFalse(GeometryUtils.isPointInRect(5, 10, 0, 0, 10, 10));

        // A size of 5 halves to 2, so 2 from the centre is on the edge.
        assertTrue(GeometryUtils.isPointInSizedBox(1, -1, 0, 0, 5, 5));
        assertFalse(GeometryUtils.isPointInSizedBox(2, 0, 0, 0, 5, 5));
        // isPointInBox with size 5 uses the same extent of 2, so y -2 lies on the edge and is
        // outside.
        assertFalse(GeometryUtils.isPointInBox(0, -2, 0, 0, 5));
    }
}
