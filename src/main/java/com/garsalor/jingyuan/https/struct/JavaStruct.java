/*
 * pack walks a struct through writeStruct and writeValue, which call each other for nested structs
 * and arrays. unpack fills an existing object through readStruct and readValue in the same field
 * order. Both take their field lists from one cache shared by all threads. Reflection failures and
 * format errors surface as IllegalArgumentException.
 */
package com.garsalor.jingyuan.https.struct;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Packs and unpacks objects of {@link StructClass} types: their {@link StructField} fields in
 * ascending order, without padding, numbers in the given byte order. Supported field types are
 * primitives, nested struct objects and arrays of either. An array is packed at its current
 * length. A numeric field marked with {@link ArrayLengthMarker} holds the length of the named
 * array: packing writes that length, unpacking sizes the array from it (otherwise an array keeps
 * its current length).
 */
public class JavaStruct {

    /**
     * The output is the bytes of every field in turn. For example, VideoStruct gives 6 + 16 + 1 +
     * 8 + 2 + 2 = 35 bytes.
     */
    public static byte[] pack(Object struct, ByteOrder order) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeStruct(struct, order, out);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return out.toByteArray();
    }

    /**
     * Fills the given object in place, reusing arrays and nested structs when their length fits.
     * Bytes left over after the last field are ignored. Running out of data throws ByteBuffer's
     * BufferUnderflowException, which is not wrapped.
     */
    public static void unpack(Object struct, byte[] data, ByteOrder order) {
        try {
            readStruct(struct, ByteBuffer.wrap(data).order(order));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Each struct type's fields, found once: the control and voice clients pack many times a second. */
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /**
     * computeIfAbsent builds each class's list once; callers share that list and only read it.
     */
    private static List<Field> structFields(Class<?> cls) {
        return FIELDS.computeIfAbsent(cls, JavaStruct::findStructFields);
    }

    private static List<Field> findStructFields(Class<?> cls) {
        // Thrown inside computeIfAbsent, so nothing is cached, and every later call for this class
        // throws again.
        if (!cls.isAnnotationPresent(StructClass.class)) {
            throw new IllegalArgumentException(cls.getName() + " is not a @StructClass");
        }
        List<Field> fields = new ArrayList<>();
        // Superclass fields are included; they are collected after the subclass's own, but the
        // sort below orders them all by their order value.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(StructField.class) && !Modifier.isStatic(f.getModifiers())) {
                    // Lets private fields be read and written.
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        // The sort is stable, but ties keep the order getDeclaredFields returned, which the
        // platform does not define.
        fields.sort(Comparator.comparingInt(f -> f.getAnnotation(StructField.class).order()));
        return fields;
    }

    private static Field findField(List<Field> fields, String name) {
        for (Field f : fields) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("no struct field " + name);
    }

    private static void writeStruct(Object struct, ByteOrder order, ByteArrayOutputStream out)
            throws IllegalAccessException {
        if (struct == null) {
            throw new IllegalArgumentException("null struct");
        }
        List<Field> fields = structFields(struct.getClass());
        for (Field f : fields) {
            ArrayLengthMarker marker = f.getAnnotation(ArrayLengthMarker.class);
            if (marker != null) {
                // The length is taken from the array itself, ignoring the marker field's stored
                // value; a null array counts as 0. toType casts it to the marker's own integer
                // type.
                Object array = findField(fields, marker.fieldName()).get(struct);
                long length = array == null ? 0 : Array.getLength(array);
                writeValue(f.getType(), toType(f.getType(), length), order, out);
            } else {
                // f.get boxes primitive values; putPrimitive unboxes them with the matching
                // wrapper type.
                writeValue(f.getType(), f.get(struct), order, out);
            }
        }
    }

    private static void writeValue(Class<?> type, Object value, ByteOrder order, ByteArrayOutputStream out)
            throws IllegalAccessException {
        if (type.isPrimitive()) {
            // Each primitive gets its own buffer of exactly its width. For example, int 1 in
            // little-endian order is 01 00 00 00.
            ByteBuffer buffer = ByteBuffer.allocate(sizeOf(type)).order(order);
            putPrimitive(buffer, type, value);
            out.write(buffer.array(), 0, buffer.capacity());
        } else if (value == null) {
            throw new IllegalArgumentException("null struct field of type " + type.getName());
        } else if (type == byte[].class) {
            byte[] bytes = (byte[]) value;
            out.write(bytes, 0, bytes.length);
        } else if (type.isArray()) {
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                // Array.get passes each element, boxed if primitive, so a null element of an
                // object array hits the null check in the recursive call.
                writeValue(type.getComponentType(), Array.get(value, i), order, out);
            }
        } else {
            // Any other type is treated as a nested struct, and findStructFields throws if it
            // lacks @StructClass.
            writeStruct(value, order, out);
        }
    }

    private static void readStruct(Object struct, ByteBuffer in) throws ReflectiveOperationException {
        List<Field> fields = structFields(struct.getClass());
        // Maps an array field name to the length read from its marker. It is local to one struct,
        // so a marker only sizes an array in the same object that comes later in order; otherwise
        // the array keeps its current length.
        Map<String, Integer> lengths = new HashMap<>();
        for (Field f : fields) {
            Class<?> type = f.getType();
            if (type.isArray()) {
                Object current = f.get(struct);
                Integer length = lengths.get(f.getName());
                if (length == null) {
                    if (current == null) {
                        throw new IllegalArgumentException("array " + f.getName() + " has no length");
                    }
                    length = Array.getLength(current);
                }
                // The current array is reused when its length matches, so nested struct elements
                // are filled in place. A new array starts with null elements, which readValue then
                // constructs.
                Object array = current != null && Array.getLength(current) == length
                        ? current : Array.newInstance(type.getComponentType(), length);
                for (int i = 0; i < length; i++) {
                    Array.set(array, i, readValue(type.getComponentType(), Array.get(array, i), in));
                }
                f.set(struct, array);
            } else {
                Object value = readValue(type, f.get(struct), in);
                f.set(struct, value);
                ArrayLengthMarker marker = f.getAnnotation(ArrayLengthMarker.class);
                if (marker != null) {
                    // Byte markers are signed, so a stored byte of 0xFF gives -1 here, and
                    // Array.newInstance then throws NegativeArraySizeException. A char or boolean
                    // marker fails this Number cast.
                    lengths.put(marker.fieldName(), ((Number) value).intValue());
                }
            }
        }
    }

    private static Object readValue(Class<?> type, Object current, ByteBuffer in)
            throws ReflectiveOperationException {
        if (type.isPrimitive()) {
            return getPrimitive(in, type);
        }
        // Nested struct types need a no-argument constructor that reflection can call; otherwise
        // the failure reaches unpack and is rethrown as IllegalArgumentException.
        Object struct = current != null ? current : type.getDeclaredConstructor().newInstance();
        readStruct(struct, in);
        return struct;
    }

    /**
     * Java primitive widths; the final 8 covers long and double.
     */
    private static int sizeOf(Class<?> type) {
        if (type == byte.class || type == boolean.class) return 1;
        if (type == short.class || type == char.class) return 2;
        if (type == int.class || type == float.class) return 4;
        return 8;
    }

    /**
     * Only byte, short, int and long may carry an array length.
     */
    private static Object toType(Class<?> type, long n) {
        if (type == byte.class) return (byte) n;
        if (type == short.class) return (short) n;
        if (type == int.class) return (int) n;
        if (type == long.class) return n;
        throw new IllegalArgumentException("array length field must be an integer type");
    }

    private static void putPrimitive(ByteBuffer buffer, Class<?> type, Object value) {
        // Each cast needs the exact wrapper type; values from f.get and toType always match the
        // field's type.
        if (type == byte.class) buffer.put((Byte) value);
        else if (type == boolean.class) buffer.put((byte) ((Boolean) value ? 1 : 0));
        else if (type == short.class) buffer.putShort((Short) value);
        else if (type == char.class) buffer.putChar((Character) value);
        else if (type == int.class) buffer.putInt((Integer) value);
        else if (type == long.class) buffer.putLong((Long) value);
        else if (type == float.class) buffer.putFloat((Float) value);
        else buffer.putDouble((Double) value);
    }

    private static Object getPrimitive(ByteBuffer in, Class<?> type) {
        if (type == byte.class) return in.get();
        // Any nonzero byte reads as true, while writing uses only 1 and 0.
        if (type == boolean.class) return in.get() != 0;
        if (type == short.class) return in.getShort();
        if (type == char.class) return in.getChar();
        if (type == int.class) return in.getInt();
        if (type == long.class) return in.getLong();
        if (type == float.class) return in.getFloat();
        return in.getDouble();
    }
}
