/*
 * Stand-in for the native core, written for this project.
 *
 * The app's constant holders (classes with a static "nativeFill()") declare blank static finals,
 * set them to 0 in their static block and then call nativeFill(), where the core writes the real
 * values through JNI. This is the one helper every holder's shadow calls: it writes the fields the
 * way JNI's SetStaticIntField does (sun.misc.Unsafe on the static field), while the holder class is
 * still initialising.
 *
 * Values, per holder:
 *  - plain holders: each int field gets its position in declaration order (0, 1, 2 ...);
 *    fields with an inline "= 0" are compile-time constants that javac copied into the callers,
 *    so they keep their 0 but still take their position, and no written value collides with them
 *    except at position 0;
 *  - a field named COUNT gets the number of the other fields;
 *  - masks (holder name ends in "Mask" or "Flag", the ones Java tests with &): None = 0,
 *    each other field the next bit (1, 2, 4 ...) in declaration order, All = all those bits;
 *  - ETrackerEvent: the First/Last pairs bracket the events ApplicationManager registers, see
 *    {@link #fillTrackerEvents}.
 */
package standin.core;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

public final class NativeFill {
    private static final String TRACKER_EVENT = "pl.cyvofen.pracuj.tools.tracking.ETrackerEvent";

    private NativeFill() {
    }

    /** One int field of a holder, in declaration order. */
    static final class IntField {
        final String name;
        /** True when the class file gives it a ConstantValue (an inline "= literal"). */
        final boolean constant;

        IntField(String name, boolean constant) {
            this.name = name;
            this.constant = constant;
        }
    }

    /** Fills the holder named by its binary name (Outer$Inner). Called from the holder's clinit. */
    public static void fill(String holderClassName) {
        Class<?> holder = load(holderClassName);
        Map<String, Integer> values = values(holder);
        for (Map.Entry<String, Integer> e : values.entrySet()) {
            write(holder, e.getKey(), e.getValue());
        }
    }

    /** The values the core gives the holder's writable fields, by field name. */
    static Map<String, Integer> values(Class<?> holder) {
        List<IntField> fields = intFields(holder);
        if (holder.getName().equals(TRACKER_EVENT)) {
            return fillTrackerEvents(fields);
        }

        String simple = holder.getSimpleName();
        boolean mask = simple.endsWith("Mask") || simple.endsWith("Flag");
        Map<String, Integer> values = new LinkedHashMap<>();

        if (mask) {
            int bit = 0;
            int all = 0;
            for (IntField f : fields) {
                if (f.constant || f.name.equals("None") || f.name.equals("All")) {
                    continue;
                }
                int value = 1 << bit++;
                values.put(f.name, value);
                all |= value;
            }
            for (IntField f : fields) {
                if (!f.constant && f.name.equals("None")) {
                    values.put(f.name, 0);
                } else if (!f.constant && f.name.equals("All")) {
                    values.put(f.name, all);
                }
            }
            return values;
        }

        int position = 0;
        int others = 0;
        for (IntField f : fields) {
            if (f.name.equals("COUNT")) {
                continue;
            }
            others++;
            if (!f.constant) {
                values.put(f.name, position);
            }
            position++;
        }
        for (IntField f : fields) {
            if (f.name.equals("COUNT") && !f.constant) {
                values.put(f.name, others);
            }
        }
        return values;
    }

    /**
     * ApplicationManager.configureTracker registers FirebaseAnaliticsEvent for every id in
     * FirstAction..LastAction, FirstScreen..LastScreen and FirstTransaction..LastTransaction, and
     * BigDataTrackerEvent for FirstBDT..LastBDT (upper bounds inclusive). The writable events are
     * numbered from 1 group by group (actions: Press and Switch; screens: Screen; transactions:
     * Transaction; big data: BDT), in declaration order within a group, and each First/Last pair
     * is set to its group's first and last id; a group with no writable event gets an empty range
     * (Last = First - 1). The inline constants stay 0, which no range contains.
     */
    static Map<String, Integer> fillTrackerEvents(List<IntField> fields) {
        String[][] groups = {
            {"Action", "Press", "Switch"},
            {"Screen", "Screen"},
            {"Transaction", "Transaction"},
            {"BDT", "BDT"},
        };
        Map<String, Integer> values = new LinkedHashMap<>();
        int next = 1;
        for (String[] group : groups) {
            int first = next;
            for (IntField f : fields) {
                if (f.constant || f.name.startsWith("First") || f.name.startsWith("Last")) {
                    continue;
                }
                for (int p = 1; p < group.length; p++) {
                    if (f.name.startsWith(group[p]) && !values.containsKey(f.name)) {
                        values.put(f.name, next++);
                    }
                }
            }
            putIfWritable(fields, values, "First" + group[0], first);
            putIfWritable(fields, values, "Last" + group[0], next - 1);
        }
        return values;
    }

    private static void putIfWritable(List<IntField> fields, Map<String, Integer> values, String name, int value) {
        for (IntField f : fields) {
            if (f.name.equals(name) && !f.constant) {
                values.put(name, value);
            }
        }
    }

    /** The static int fields of the holder, in the order the class file (the source) declares them. */
    static List<IntField> intFields(Class<?> holder) {
        String resource = holder.getName().replace('.', '/') + ".class";
        ClassLoader loader = holder.getClassLoader();
        List<IntField> fields = new ArrayList<>();
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("no class file for " + holder.getName());
            }
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                    boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
                    boolean synthetic = (access & Opcodes.ACC_SYNTHETIC) != 0;
                    if (isStatic && !synthetic && descriptor.equals("I")) {
                        fields.add(new IntField(name, value != null));
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
        return fields;
    }

    /** Reads a holder's field as Java sees it now (after its nativeFill). */
    public static int value(String holderClassName, String field) {
        try {
            Field f = load(holderClassName).getDeclaredField(field);
            f.setAccessible(true);
            return f.getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holderClassName + "." + field, e);
        }
    }

    /** The name of the holder's field that the core gave this value, or "". */
    public static String nameOf(String holderClassName, int value) {
        for (Map.Entry<String, Integer> e : values(load(holderClassName)).entrySet()) {
            if (e.getValue() == value) {
                return e.getKey();
            }
        }
        return "";
    }

    private static Class<?> load(String name) {
        try {
            // The holder is the class being initialised on this thread, so this returns it as is.
            return Class.forName(name, false, NativeFill.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("holder " + name + " not found", e);
        }
    }

    /** Writes a static int field, final or not, the way JNI's SetStaticIntField does. */
    private static void write(Class<?> holder, String name, int value) {
        try {
            Field field = holder.getDeclaredField(name);
            if (!Modifier.isStatic(field.getModifiers())) {
                return;
            }
            sun.misc.Unsafe unsafe = unsafe();
            Object base = unsafe.staticFieldBase(field);
            long offset = unsafe.staticFieldOffset(field);
            unsafe.putIntVolatile(base, offset, value);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(holder.getName() + "." + name, e);
        }
    }

    private static sun.misc.Unsafe unsafe() {
        try {
            Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return (sun.misc.Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }
}
