/*
 * Pools reusable lists, sets, maps, object arrays, char and byte buffers, string builders, byte
 * streams and BufferedWriter/BufferedReader wrappers, so callers take an instance with a create
 * method and return it with the matching recycle overload. Each create method polls its pool and
 * builds a new object when nothing is pooled. Most recycle methods turn away null or oversized
 * objects, clear or reset the ones they keep, and add them under a lock on that pool while it is
 * below its limit. The pools are static and shared by every caller, so an object must not be used
 * after it is recycled, because a later create call may hand it out again.
 */
package com.google.gson.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class ObjectFactory {

    /**
     * Upper bound on how many objects any single queue-based pool keeps; once a pool holds this
     * many, recycled objects are dropped.
     */
    private final static int MAX_POOL_SIZE = 1024;
    /**
     * Size threshold shared by the create and recycle methods: requests up to this size are served
     * from the pools, and objects larger than this are not taken back.
     */
    static final int POOLABLE_SIZE = 8192;
    /**
     * Total budget of array slots for each array length in the object-array pool;
     * recycle(Object[]) divides it by the array length.
     */
    private final static int MAX_ARRAY_POOL_SIZE = 320000;

    private final static Queue<List<?>> listPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);
    private final static Queue<Set<?>> setPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);
    private final static Queue<Map<?, ?>> mapPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);
    private final static Queue<LinkedHashMap<?, ?>> linkedHashMapPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);
    //key should be length of array
    private final static Map<Integer, Queue<Object[]>> objectArrayPool = N.asConcurrentHashMap();
    private final static Queue<char[]> charArrayBufferPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);
    private final static Queue<byte[]> byteArrayBufferPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);

    private final static Queue<StringBuilder> stringBuilderPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);
    private final static Queue<ByteArrayOutputStream> byteArrayOutputStreamPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);

    private final static Queue<BufferedWriter> bufferedWriterPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);
    private final static Queue<BufferedReader> bufferedReaderPool = N.newArrayBlockingQueue(MAX_POOL_SIZE);

    /**
     * A pooled list is always empty because recycle(List) clears it before adding it to the pool.
     */
    public static <T> List<T> createList() {
        List<T> list = (List<T>) listPool.poll();

        return (list == null) ? new ArrayList<>() : list;
    }

    /**
     * When the pool has a list, it is returned whatever its capacity, so initCapacity only affects
     * a newly built ArrayList.
     */
    public static <T> List<T> createList(int initCapacity) {
        List<T> list = (List<T>) listPool.poll();

        return (list == null) ? new ArrayList<>(initCapacity) : list;
    }

    public static <T> Set<T> createSet() {
        Set<T> set = (Set<T>) setPool.poll();

        return (set == null) ? new HashSet<>() : set;
    }

    /**
     * Returns a pooled map or a new HashMap; LinkedHashMap instances are never served here because
     * recycle(Map) routes them to their own pool.
     */
    public static <K, V> Map<K, V> createMap() {
        Map<K, V> map = (Map<K, V>) mapPool.poll();

        return map == null ? new HashMap<>() : map;
    }

    /**
     * Arguments alternate key, value; an odd count throws before any map is taken from the pool.
     */
    public static <K, V> Map<K, V> createMap(Object... keyValues) {
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("the parameter must be the pairs of property name and value, or an entity class with get/set methods.");
        }

        final Map<K, V> map = createMap();

        // The loop reads the key at i and the value at ++i, then the loop's own i++ moves to the
        // next pair; for ("a", 1, "b", 2) it puts a=1 at i=0, then b=2 at i=2.
        for (int i = 0; i < keyValues.length; i++) {
            map.put((K) keyValues[i], (V) keyValues[++i]);
        }

        return map;
    }

    /**
     * The unchecked cast works because recycle(Map) adds only LinkedHashMap instances to this
     * pool.
     */
    public static <K, V> LinkedHashMap<K, V> createLinkedHashMap() {
        LinkedHashMap<K, V> map = (LinkedHashMap<K, V>) linkedHashMapPool.poll();

        return map == null ? new LinkedHashMap<>() : map;
    }

    public static <K, V> LinkedHashMap<K, V> createLinkedHashMap(Object... keyValues) {
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("the parameter must be the pairs of property name and value, or an entity class with get/set methods.");
        }

        final LinkedHashMap<K, V> map = createLinkedHashMap();

        for (int i = 0; i < keyValues.length; i++) {
            map.put((K) keyValues[i], (V) keyValues[++i]);
        }

        return map;
    }

    public static Object[] createObjectArray() {
        return createObjectArray(POOLABLE_SIZE);
    }

    /**
     * Arrays are pooled by exact length, so only a recycled array of exactly size can be returned;
     * any other request, or a missing or empty queue for that length, gets a new array.
     */
    public static Object[] createObjectArray(int size) {
        Object[] objArray = null;
        Queue<Object[]> arrayQueue = objectArrayPool.get(size);

        if (N.notNullOrEmpty(arrayQueue)) {
            objArray = arrayQueue.poll();
        }

        return objArray == null ? new Object[size] : objArray;
    }

    public static char[] createCharArrayBuffer() {
        return createCharArrayBuffer(POOLABLE_SIZE);
    }

    /**
     * Requests above POOLABLE_SIZE get an array of exactly that capacity; any smaller request gets
     * a pooled or new 8192-length array, so createCharArrayBuffer(100) returns length 8192. Only
     * 8192-length arrays are accepted back by recycle(char[]).
     */
    public static char[] createCharArrayBuffer(int capacity) {
        char[] cbuf =
                (capacity > POOLABLE_SIZE) ? new char[capacity] : charArrayBufferPool.poll();

        if (cbuf == null) {
            cbuf = new char[POOLABLE_SIZE];
        }

        return cbuf;
    }

    public static byte[] createByteArrayBuffer() {
        return createByteArrayBuffer(POOLABLE_SIZE);
    }

    /**
     * Same sizing as createCharArrayBuffer: capacity 20000 yields a new 20000-byte array that
     * recycle(byte[]) later drops, while capacity 10 yields an 8192-byte array.
     */
    public static byte[] createByteArrayBuffer(int capacity) {
        byte[] bbuf =
                (capacity > POOLABLE_SIZE) ? new byte[capacity] : byteArrayBufferPool.poll();

        if (bbuf == null) {
            bbuf = new byte[POOLABLE_SIZE];
        }

        return bbuf;
    }

    public static StringBuilder createStringBuilder() {
        return createStringBuilder(POOLABLE_SIZE);
    }

    /**
     * Requests above POOLABLE_SIZE build a builder of that capacity, which recycle(StringBuilder)
     * will not take back because its capacity exceeds the threshold.
     */
    public static StringBuilder createStringBuilder(int initCapacity) {
        StringBuilder sb =
                (initCapacity > POOLABLE_SIZE) ? new StringBuilder(initCapacity) : stringBuilderPool.poll();

        if (sb == null) {
            sb = new StringBuilder(POOLABLE_SIZE);
        }

        return sb;
    }

    public static ByteArrayOutputStream createByteArrayOutputStream() {
        return createByteArrayOutputStream(POOLABLE_SIZE);
    }

    /**
     * recycle(ByteArrayOutputStream) checks bytes written rather than buffer capacity, so a stream
     * built here for 10000 bytes can still be pooled if it held 8192 bytes or fewer.
     */
    public static ByteArrayOutputStream createByteArrayOutputStream(int initCapacity) {
        ByteArrayOutputStream os =
                (initCapacity > POOLABLE_SIZE) ? new ByteArrayOutputStream(initCapacity) : byteArrayOutputStreamPool.poll();

        if (os == null) {
            os = new ByteArrayOutputStream(POOLABLE_SIZE);
        }

        return os;
    }

    /**
     * The writer is marked as owning its StringBuilder, so recycling the writer also sends that
     * builder back to the StringBuilder pool.
     */
    public static BufferedWriter createBufferedWriter() {
        BufferedWriter bw = bufferedWriterPool.poll();

        if (bw == null) {
            bw = new BufferedWriter(createStringBuilder());

        } else {
            // A pooled writer may have no builder after being reset, so one is taken from the pool
            // before the writer is handed out.
            if (bw.getStringBuilder() == null) {
                bw.setStringBuilder(createStringBuilder());
            }
        }

        bw.setStringBuilderRecycable(true);

        return bw;
    }

    /**
     * The caller's builder is marked as not recyclable so recycling the writer never puts a
     * builder the caller still holds into the pool.
     */
    public static BufferedWriter createBufferedWriter(StringBuilder sb) {
        BufferedWriter bw = bufferedWriterPool.poll();

        if (bw == null) {
            bw = new BufferedWriter(sb);

        } else {
            // Before the reused writer's builder is replaced, a factory-owned one is returned to
            // its pool; otherwise it would be lost.
            if (bw.isStringBuilderRecycable()) {
                recycle(bw.getStringBuilder());
            }

            bw.setStringBuilder(sb);
        }

        bw.setStringBuilderRecycable(false);

        return bw;
    }

    /**
     * The builder from a reused writer is returned to the pool if the factory owned it, and the
     * writer is then pointed at os with its builder marked as not recyclable.
     */
    public static BufferedWriter createBufferedWriter(OutputStream os) {
        BufferedWriter bw = bufferedWriterPool.poll();

        if (bw == null) {
            bw = new BufferedWriter(os);

        } else {
            if (bw.isStringBuilderRecycable()) {
                recycle(bw.getStringBuilder());
            }

            bw.setWriter(os);
        }

        bw.setStringBuilderRecycable(false);

        return bw;
    }

    /**
     * A writer that is already a BufferedWriter is returned as is, without touching the pool or
     * its recyclable flag.
     */
    public static BufferedWriter createBufferedWriter(Writer writer) {
        if (writer instanceof BufferedWriter) {
            return (BufferedWriter) writer;
        }

        BufferedWriter bw = bufferedWriterPool.poll();

        if (bw == null) {
            bw = new BufferedWriter(writer);

        } else {
            if (bw.isStringBuilderRecycable()) {
                recycle(bw.getStringBuilder());
            }
            bw.setWriter(writer);
        }

        bw.setStringBuilderRecycable(false);

        return bw;
    }

    /**
     * A reused reader is pointed at a new StringReader over st, while a new one receives st
     * directly.
     */
    public static BufferedReader createBufferedReader(final String st) {
        BufferedReader br = bufferedReaderPool.poll();

        if (br == null) {
            br = new BufferedReader(st);

        } else {
            br.setReader(new StringReader(st));
        }

        return br;
    }

    public static BufferedReader createBufferedReader(final InputStream is) {
        BufferedReader br = bufferedReaderPool.poll();

        if (br == null) {
            br = new BufferedReader(is);

        } else {
            br.setReader(new InputStreamReader(is));
        }

        return br;
    }

    /**
     * An argument that is already a BufferedReader is returned unchanged rather than wrapped
     * again.
     */
    public static BufferedReader createBufferedReader(final Reader reader) {
        if (reader instanceof BufferedReader) {
            return (BufferedReader) reader;
        }

        BufferedReader br = bufferedReaderPool.poll();

        if (br == null) {
            br = new BufferedReader(reader);

        } else {
            br.setReader(reader);
        }

        return br;
    }

    /**
     * Lists with more than 8192 elements are dropped; a list is cleared only when it is admitted
     * to the pool, so a rejected list keeps its contents.
     */
    public static void recycle(final List<?> list) {
        if (list == null || list.size() > POOLABLE_SIZE) {
            return;
        }

        synchronized (listPool) {
            if (listPool.size() < MAX_POOL_SIZE) {
                // Clearing before the add means every list handed out by createList starts empty.
                list.clear();
                listPool.add(list);
            }
        }
    }

    public static void recycle(final Set<?> set) {
        if (set == null || set.size() > POOLABLE_SIZE) {
            return;
        }

        synchronized (setPool) {
            if (setPool.size() < MAX_POOL_SIZE) {
                set.clear();
                setPool.add(set);
            }
        }
    }

    public static void recycle(final Map<?, ?> map) {
        if (map == null || map.size() > POOLABLE_SIZE) {
            return;
        }

        // Any LinkedHashMap goes to its own pool, so createMap never returns an insertion-ordered
        // map and createLinkedHashMap's cast always holds.
        if (map instanceof LinkedHashMap) {
            synchronized (linkedHashMapPool) {
                if (linkedHashMapPool.size() < MAX_POOL_SIZE) {
                    map.clear();
                    linkedHashMapPool.add((LinkedHashMap) map);
                }
            }
        } else {
            synchronized (mapPool) {
                if (mapPool.size() < MAX_POOL_SIZE) {
                    map.clear();
                    mapPool.add(map);
                }
            }
        }
    }

    /**
     * Empty arrays are rejected, which also keeps the divisor below from being zero.
     */
    public static void recycle(final Object[] objArray) {
        if (objArray == null || objArray.length == 0 || objArray.length > POOLABLE_SIZE) {
            return;
        }

        synchronized (objectArrayPool) {
            Queue<Object[]> arrayQueue = objectArrayPool.get(objArray.length);
            // This caps the total number of pooled slots per length at about MAX_ARRAY_POOL_SIZE.
            // For example, length 8192 allows 39 arrays and length 1000 allows 320. Zero-length
            // arrays are never pooled.
            int poolSize = MAX_ARRAY_POOL_SIZE / objArray.length;

            if (arrayQueue == null) {
                arrayQueue = N.newArrayBlockingQueue(poolSize);
                objectArrayPool.put(objArray.length, arrayQueue);
            }

            if (arrayQueue.size() < poolSize) {
                // Nulling the slots means pooled arrays keep no references to old elements and
                // come back all null.
                Arrays.fill(objArray, null);
                arrayQueue.add(objArray);
            }

        }
    }

    /**
     * Only arrays of exactly 8192 are pooled, so every buffer that createCharArrayBuffer takes
     * from the pool has that length.
     */
    public static void recycle(final char[] cbuf) {
        if (cbuf == null || cbuf.length != POOLABLE_SIZE) {
            return;
        }

        synchronized (charArrayBufferPool) {
            if (charArrayBufferPool.size() < MAX_POOL_SIZE) {
                charArrayBufferPool.add(cbuf);
            }
        }
    }

    public static void recycle(final byte[] bbuf) {
        if (bbuf == null || bbuf.length != POOLABLE_SIZE) {
            return;
        }

        synchronized (byteArrayBufferPool) {
            if (byteArrayBufferPool.size() < MAX_POOL_SIZE) {
                byteArrayBufferPool.add(bbuf);
            }
        }
    }

    /**
     * The check is on capacity, so a pooled builder that grew past 8192 while in use is dropped
     * rather than kept.
     */
    public static void recycle(StringBuilder sb) {
        if (sb == null || sb.capacity() > POOLABLE_SIZE) {
            return;
        }

        synchronized (stringBuilderPool) {
            if (stringBuilderPool.size() < MAX_POOL_SIZE) {
                sb.setLength(0);
                stringBuilderPool.add(sb);
            }
        }
    }

    /**
     * reset() empties the stream but keeps its buffer, so the next caller writes from position
     * zero into the same memory.
     */
    public static void recycle(ByteArrayOutputStream os) {
        if (os == null || os.size() > POOLABLE_SIZE) {
            return;
        }

        synchronized (byteArrayOutputStreamPool) {
            if (byteArrayOutputStreamPool.size() < MAX_POOL_SIZE) {
                os.reset();
                byteArrayOutputStreamPool.add(os);
            }
        }
    }

    /**
     * The owned builder goes back to its pool before _reset, and the writer is reset even when the
     * pool is full and it is then dropped.
     */
    public static void recycle(BufferedWriter br) {
        if (br == null) {
            return;
        }

        synchronized (bufferedWriterPool) {
            if (br.isStringBuilderRecycable()) {
                recycle(br.getStringBuilder());
            }

            br._reset();

            if (bufferedWriterPool.size() < MAX_POOL_SIZE) {
                bufferedWriterPool.add(br);
            }
        }
    }

    /**
     * The reader is reset before the capacity check, so it is reset whether or not the pool has
     * room for it.
     */
    public static void recycle(BufferedReader br) {
        if (br == null) {
            return;
        }

        synchronized (bufferedWriterPool) {
            br._reset();

            if (bufferedReaderPool.size() < MAX_POOL_SIZE) {
                bufferedReaderPool.add(br);
            }
        }
    }
}
