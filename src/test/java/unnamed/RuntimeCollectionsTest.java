/*
 * Unit tests for small runtime collections. They cover a sorted map that keeps its smallest keys
 * in a 16-slot list and the rest in an overflow map, and an iterator over an array-backed map.
 * They also cover an iterable whose iterators walk a linked chunk source independently, an
 * inclusive bounded counter, and a FIFO runnable queue that can be frozen against new offers. Each
 * test checks both the visible contents and the internal fields that hold them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

public class RuntimeCollectionsTest {

    @Test
    public void hybridSortedMapKeepsSixteenSmallestInListAndRefillsOnRemove() {
        HybridSortedMap map = HybridSortedMap.create();
        TreeMap<Integer, String> expected = new TreeMap<>();
        // Keys go in from 17 down to 1, so key 17 first takes a list slot and is later pushed out
        // to overflow by the smaller keys.
        for (int i = 17; i >= 1; i--) {
            map.put(i, "v" + i);
            expected.put(i, "v" + i);
        }
        assertEquals(17, map.size());
        assertEquals(16, map.entries.size());
        assertEquals(List.of(17), new ArrayList<>(map.overflow.keySet()));
        assertEquals("v17", map.get(17));
        assertEquals("v3", map.get(3));
        // Equality is checked both ways against a TreeMap holding the same pairs.
        assertEquals(expected, map);
        assertTrue(map.equals(expected));

        assertEquals("v1", map.remove(1));
        assertEquals(16, map.entries.size());
        assertTrue(map.overflow.isEmpty());
        // Removing key 1 frees a list slot, and the smallest overflow key, 17, moves into the last
        // slot, index 15.
        assertEquals(17, ((HybridSortedMapEntry) map.entries.get(15)).key);
        assertFalse(map.containsKey(1));

        HybridSortedMap other = HybridSortedMap.create();
        for (int i = 2; i <= 17; i++) {
            other.put(i, "v" + i);
        }
        // A map built in ascending order with the same pairs is equal and hashes the same, and
        // changing one value breaks equality.
        assertEquals(other, map);
        assertEquals(other.hashCode(), map.hashCode());
        other.put(2, "changed");
        assertFalse(other.equals(map));
    }

    @Test
    public void mapEntryIteratorWalksAndRemoves() {
        EntryArrayMap map = new EntryArrayMap();
        map.put("a", 1);
        map.put("b", 2);
        MapEntryIterator it = new MapEntryIterator(map);
        assertTrue(it.hasNext());
        assertEquals("a=1", it.next().toString());
        // setValue returns the old value and writes through to slot 0 of the backing map.
        assertEquals(1, it.setValue(10));
        assertEquals(10, map.valueAt(0));
        it.remove();
        assertEquals(1, map.size);
        // After remove, next returns the entry that shifted into the removed slot.
        assertEquals("b=2", it.next().toString());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (java.util.NoSuchElementException expected) {
        }
        // The failed next leaves the last returned entry in place, so this remove still deletes b.
        // A second remove, with nothing returned since, throws.
        it.remove();
        try {
            it.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void chunkIterableGivesIndependentIterators() {
        ChunkSource source = new ChunkSource() {
            @Override
            public Object first() {
                return 1;
            }

            @Override
            public Object next(Object previous) {
                int p = (Integer) previous;
                return p < 3 ? p + 1 : null;
            }
        };
        ChunkIterable iterable = new ChunkIterable(source);
        List<Object> a = new ArrayList<>();
        java.util.Iterator first = iterable.iterator();
        a.add(first.next());
        for (Object o : iterable) {
            a.add(o);
        }
        while (first.hasNext()) {
            a.add(first.next());
        }
        // The first iterator takes 1, then the for-each runs a fresh iterator over 1, 2, 3, and
        // the first iterator then continues with 2 and 3.
        assertEquals(List.of(1, 1, 2, 3, 2, 3), a);
    }

    @Test
    public void boundedIteratorRunsFirstToLastAndChecksRange() {
        // The range 3 to 5 is inclusive. There is no current element before the first next, three
        // calls to next reach 5, and a fourth returns false.
        BoundedIterator it = new BoundedIterator(3, 5) {
        };
        try {
            it.checkCurrent();
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        assertTrue(it.next());
        it.checkCurrent();
        assertTrue(it.next());
        assertTrue(it.next());
        assertEquals(5, it.current);
        assertFalse(it.next());
    }

    @Test
    public void runnableQueueKeepsOrderAcrossSegmentsAndFreezes() {
        RunnableQueue queue = new RunnableQueue();
        List<Runnable> tasks = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Runnable r = () -> { };
            tasks.add(r);
            assertTrue(queue.offer(r));
        }
        assertEquals(20, queue.size());
        for (int i = 0; i < 5; i++) {
            assertSame(tasks.get(i), queue.poll());
        }
        assertEquals(15, queue.size());
        // Freezing refuses later offers but leaves queued tasks to drain in FIFO order, and an
        // empty queue polls null.
        queue.freeze();
        assertFalse(queue.offer(() -> { }));
        for (int i = 5; i < 20; i++) {
            assertSame(tasks.get(i), queue.poll());
        }
        assertNull(queue.poll());
        assertEquals(0, queue.size());
    }
}
