/*
 * Runs under Robolectric so Android's Parcel is real, and checks a set of small value types
 * through their public calls. The types are a three-part version that parcels, compares and
 * prints, a serializable regex holder, string-valued style constants, a style builder's defaults,
 * a gate, a cache key, a pair of longs, Gson-mapped enums, a constructor factory and a
 * copy-on-write message builder. Each test builds its own values, so no test relies on another's
 * state or order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.InstanceCreator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeValuesTest {

    @Test
    public void semanticVersionReadsFromParcelComparesAndPrints() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(2);
        parcel.writeInt(1);
        parcel.writeInt(0);
        // Rewinds before reading: writing leaves the position after the three ints, and the
        // CREATOR reads from the current position.
        parcel.setDataPosition(0);
        // The ints come back in written order, so 2, 1, 0 print as "2.1.0".
        SemanticVersion v = SemanticVersion.CREATOR.createFromParcel(parcel);
        assertEquals("2.1.0", v.toString());

        Parcel other = Parcel.obtain();
        v.writeToParcel(other, 0);
        other.setDataPosition(0);
        // Round trip: what writeToParcel emits must read back as an equal version.
        assertEquals(v, SemanticVersion.CREATOR.createFromParcel(other));
        // Reuses the parcel, overwriting its first three ints with 2, 0, 5, so the constructor
        // taking a Parcel reads 2.0.5.
        other.setDataPosition(0);
        other.writeInt(2);
        other.writeInt(0);
        other.writeInt(5);
        other.setDataPosition(0);
        SemanticVersion older = new SemanticVersion(other);
        // 2.1.0 ranks above 2.0.5 even though its last part is smaller, so an earlier part
        // outranks the parts after it.
        assertTrue(v.compareTo(older) > 0);
        // Whatever the no-argument version holds, it must rank below 2.0.5.
        assertTrue(new SemanticVersion().compareTo(older) < 0);
        assertNotEquals(v, older);
    }

    @Test
    public void serializablePatternSurvivesSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The Java literal is the regex \d+, one or more digits.
            out.writeObject(new SerializablePattern("\\d+"));
        }
        SerializablePattern back = (SerializablePattern) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("\\d+", back.toString());
        // The compiled pattern, not just its text, has to work after reading back.
        assertTrue(back.pattern.matcher("42").matches());
    }

    @Test
    public void styleValuesEqualByValue() {
        // Equality is by value: a new LineCap with the same string equals the shared ROUND
        // constant.
        assertEquals(LineCap.ROUND, new LineCap("round"));
        assertEquals("LineCap(value=round)", LineCap.ROUND.toString());
        assertNotEquals(LineCap.BUTT, LineCap.SQUARE);
        assertEquals(OcclusionOpacityMode.PIXEL, new OcclusionOpacityMode("pixel"));
        assertEquals("OcclusionOpacityMode(value=pixel)", OcclusionOpacityMode.PIXEL.toString());
        assertNotEquals(OcclusionOpacityMode.ANCHOR, OcclusionOpacityMode.PIXEL);
    }

    @Test
    public void styleBuilderBuildsItsDefaults() {
        StyleOptions o = new StyleBuilder().build();
        assertTrue(o.enabled);
        assertEquals(0xFF1E8CAB, o.color);
        assertEquals(8388691, o.gravity);
        assertEquals(92f, o.maxWidth, 0f);
        // Only this combination of the paddings is fixed, so each may change as long as top plus
        // bottom stays 4 above the horizontal padding.
        assertEquals(4f, o.paddingTop + o.paddingBottom - o.paddingHorizontal, 0f);
        assertTrue(o.visible);
    }

    @Test
    public void gateCacheKeyAndLongPair() {
        Gate gate = new Gate();
        assertTrue(gate.tryLock());
        // A second tryLock from the same thread fails while the gate is held, so re-entry is not
        // counted; unlock frees it again.
        assertFalse(gate.tryLock());
        gate.unlock();
        assertTrue(gate.tryLock());

        // 961 is 31 * 31: a 31-based hash seeded with 1 over two null fields, as
        // Objects.hash(null, null) computes it, is 31 * (31 * 1 + 0) + 0.
        assertEquals(961, new CacheKey(null, null).hashCode());
        assertEquals(new CacheKey(null, null), new CacheKey(null, null));
        assertEquals("CacheKey{key=null, feature=null}", new CacheKey(null, null).toString());
        // Any non-null key, even an empty anonymous LookupKey, makes the keys differ.
        assertNotEquals(new CacheKey(new LookupKey() { }, null), new CacheKey(null, null));

        LongPair pair = new LongPair(new DelegatingTransition(1L, 2L));
        assertEquals(new LongPair(new DelegatingTransition(1L, 2L)), pair);
        assertNotEquals(new LongPair(new DelegatingTransition(2L, 1L)), pair);
        // The longs are combined in order: 31 * 1 + 2 = 33, while the swapped pair would give 31 *
        // 2 + 1 = 64, which fits its inequality above.
        assertEquals(31 * Long.hashCode(1L) + Long.hashCode(2L), pair.hashCode());
    }

    @Test
    public void gsonEnumsUseTheirLowercaseNames() {
        Gson gson = new Gson();
        // Gson writes and reads these enums by lowercase names in both directions, not by their
        // Java constant names.
        assertEquals("\"full\"", gson.toJson(SyncMode.FULL));
        assertEquals(SyncMode.PARTIAL, gson.fromJson("\"partial\"", SyncMode.class));
        assertEquals("\"glyphs\"", gson.toJson(MapStyleField.GLYPHS));
        assertEquals(MapStyleField.SPRITE, gson.fromJson("\"sprite\"", MapStyleField.class));
    }

    @Test
    public void constructorFactoryMakesInstancesThroughItsCreator() {
        // The creator returns a new list holding the requested type's name, so each result shows
        // which type the factory asked for.
        InstanceCreator<List<String>> creator = type -> new ArrayList<>(List.of(type.getTypeName()));
        for (int kind = 0; kind < 2; kind++) {
            ConstructorFactory factory = new ConstructorFactory(creator, String.class, kind);
            Object a = factory.construct();
            assertEquals(List.of("java.lang.String"), a);
            // Each construct call goes back to the creator, so two calls give equal but distinct
            // lists, for kind 0 and kind 1 alike.
            assertNotSame(a, factory.construct());
        }
    }

    /** A message whose field name is required. */
    static final class Person extends LiteMessage {
        /**
         * Prototype every PersonBuilder starts from; it is shared, so builders must copy it before
         * writing.
         */
        static final Person DEFAULT = new Person();
        static {
            // Frozen at class load: an AbstractMessageBuilder given a mutable message throws
            // IllegalStateException, as the last test shows.
            DEFAULT.makeImmutable();
        }
        String name;
        List<String> tags;

        @Override
        public Object dynamicMethod(int method) {
            // Numbered requests: 3 gives the field names the test expects build to demand, 4 a new
            // empty Person, 5 a new PersonBuilder; any other number gives null.
            switch (method) {
                case 3: return new String[] {"name"};
                case 4: return new Person();
                case 5: return new PersonBuilder();
                default: return null;
            }
        }
    }

    /**
     * Each setter calls ensureMutable before casting and writing instance, so writes land on the
     * builder's own copy rather than on DEFAULT or a Person that build already returned.
     */
    static final class PersonBuilder extends AbstractMessageBuilder {
        PersonBuilder() {
            super(Person.DEFAULT);
        }

        PersonBuilder setName(String name) {
            ensureMutable();
            ((Person) instance).name = name;
            return this;
        }

        PersonBuilder addTag(String tag) {
            ensureMutable();
            Person p = (Person) instance;
            // A fresh Person has no tag list; the first tag creates it.
            if (p.tags == null) {
                p.tags = new ArrayList<>();
            }
            p.tags.add(tag);
            return this;
        }
    }

    @Test
    public void messageBuilderCopiesOnWriteBuildsAndRefusesUninitialized() {
        PersonBuilder builder = new PersonBuilder();
        builder.addTag("a");
        try {
            // Fails because name, the required field, is still unset; a tag alone is not enough.
            builder.build();
            fail();
        } catch (InvalidMessageException expected) {
        }
        // Messages returned by build are frozen.
        Person first = (Person) builder.setName("Ann").build();
        assertFalse(first.isMutable());
        assertEquals(List.of("a"), first.tags);

        // Edits after build must not reach first: first keeps "Ann" while second gets "Bob" and
        // carries the earlier tag "a" along with "b".
        builder.setName("Bob").addTag("b");
        Person second = (Person) builder.build();
        assertEquals("Ann", first.name);
        assertEquals("Bob", second.name);
        assertEquals(List.of("a", "b"), second.tags);

        // A clone made right after build holds the very message object that build returned.
        PersonBuilder copy = (PersonBuilder) builder.clone();
        assertSame(second, copy.instance);
        try {
            // Even an empty anonymous subclass is refused when handed a mutable Person.
            new AbstractMessageBuilder(new Person()) { };
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
