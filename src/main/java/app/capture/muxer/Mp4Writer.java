/*
 * Builds an MP4 file in one pass. begin writes ftyp and an mdat header whose size is still open.
 * writeSample appends each sample's bytes to the file end and records its offset, size, time and
 * key flag on its Track. close stops the sources, patches the mdat size and appends a moov built
 * from those tables. Calls must run in the order addSource, begin, end, then writeSample, then
 * close. Samples that arrive before end or after close are dropped. Tracks must exist before
 * close, because moov is built only then.
 */
package app.capture.muxer;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.capture.CaptureEventHandler;

/**
 * Writes an MP4 file (ftyp, mdat, then moov) from the samples its sources hand in. Samples go to
 * disk as they come; their sizes, offsets and times are kept and written into moov on close.
 */
public class Mp4Writer {

    private static final String TAG = "Mp4Writer";

    /** H.264 in avcC form (samples with 4-byte NAL lengths). */
    public static final int CODEC_AVC = 1;
    /** Motion JPEG, one picture per sample. */
    public static final int CODEC_JPEG = 2;
    /** AAC-LC raw frames. */
    public static final int CODEC_AAC = 3;

    private final String path;
    private final CaptureEventHandler handler;
    private final RandomAccessFile file;
    private final List<Source> sources = new ArrayList<>();
    private final List<Track> tracks = new ArrayList<>();
    /**
     * File offset of the mdat header. finish writes the mdat size 8 bytes past it.
     */
    private long mdatStart;
    /**
     * Microsecond base for sample times, set by end. A value of -1 makes writeSample drop samples.
     */
    private long startUs = -1;
    private boolean closed = false;
    /**
     * closing blocks a second close while the sources stop. closed stops further samples.
     */
    private boolean closing = false;

    public Mp4Writer(String path, CaptureEventHandler handler) throws IOException {
        this.path = path;
        this.handler = handler;
        File f = new File(path);
        File dir = f.getParentFile();
        // Missing parent directories are created. Failing to create them is reported as an
        // IOException.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        file = new RandomAccessFile(f, "rw");
        // Truncates any existing file, so leftover bytes from an earlier recording cannot follow
        // the new boxes.
        file.setLength(0);
    }

    public String getPath() {
        return path;
    }

    synchronized void addSource(Source source) {
        sources.add(source);
        source.notifyAdded();
    }

    /**
     * Prepares the sources and writes the file head.
     */
    public synchronized void begin() throws IOException {
        // ftyp is written at offset 0, so mdatStart lands right after it.
        writeFtyp();
        mdatStart = file.getFilePointer();
        // a 64-bit mdat header; the size is filled in on close
        file.writeInt(1);
        file.write("mdat".getBytes(StandardCharsets.US_ASCII));
        file.writeLong(0);
        for (Source source : sources) {
            // Each source is prepared once the head is on disk.
            source.prepare();
        }
    }

    /**
     * Starts the sources; sample times count from here.
     */
    public void end() {
        synchronized (this) {
            // Taken under the lock so writeSample sees the base before any source starts
            // delivering.
            startUs = System.nanoTime() / 1000L;
        }
        // Iterates over a copy so sources added meanwhile do not disturb the loop.
        for (Source source : new ArrayList<>(sources)) {
            source.start();
        }
    }

    /**
     * Stops the sources, writes the index (moov) and closes the file; then reports the file as
     * created. A second call does nothing.
     */
    public void close() {
        synchronized (this) {
            // Only the first close continues; later and concurrent calls return here.
            if (closed || closing) {
                return;
            }
            closing = true;
        }
        // Sources are stopped outside the lock, so writeSample calls made while they wind down can
        // still take it.
        for (Source source : new ArrayList<>(sources)) {
            source.stop();
            source.notifyRemoved();
        }
        synchronized (this) {
            // Set before finish, so any writeSample arriving after this point is ignored rather
            // than appended past the index.
            closed = true;
            try {
                finish();
            } catch (IOException e) {
                Log.e(TAG, "close", e);
                if (handler != null) {
                    // On a failed index, the IOException is reported and sendFileCreated is
                    // skipped.
                    handler.sendIoError(e);
                }
                return;
            }
        }
        if (handler != null) {
            handler.sendFileCreated(path);
        }
    }

    /**
     * Adds a video track; returns its index for {@link #writeSample}. For AVC, config holds the
     * SPS and the PPS (without start codes).
     */
    public synchronized int addVideoTrack(int codec, int width, int height, int rotation, byte[][] config) {
        Track t = new Track();
        t.video = true;
        t.codec = codec;
        t.width = width;
        t.height = height;
        t.rotation = rotation;
        // Video times use 90000 ticks per second. At 25 fps a frame lasts 3600 ticks.
        t.timescale = 90000;
        t.config = config;
        tracks.add(t);
        return tracks.size() - 1;
    }

    /**
     * Adds an AAC audio track; asc is the AudioSpecificConfig.
     */
    public synchronized int addAudioTrack(int sampleRate, int channels, byte[] asc) {
        Track t = new Track();
        t.codec = CODEC_AAC;
        t.sampleRate = sampleRate;
        t.channels = channels;
        // Audio times count in samples, so an AAC frame of 1024 samples lasts 1024 ticks.
        t.timescale = sampleRate;
        t.config = new byte[][]{asc};
        tracks.add(t);
        return tracks.size() - 1;
    }

    /**
     * Appends one sample of a track at the given time (microseconds of System.nanoTime / 1000).
     */
    public synchronized void writeSample(int track, byte[] data, int offset, int length, long ptsUs, boolean keyFrame) {
        // Drops samples before end, after close, for unknown track indexes and for empty data.
        if (closed || startUs < 0 || track < 0 || track >= tracks.size() || length <= 0) {
            return;
        }
        Track t = tracks.get(track);
        try {
            // Each sample goes at the current end of the file, and that absolute position becomes
            // its chunk offset in stco.
            long pos = file.length();
            file.seek(pos);
            file.write(data, offset, length);
            // Converts elapsed microseconds to track ticks. For example, 40000 µs on video gives
            // 40000 × 90000 / 1000000 = 3600, and 23220 µs at 44100 Hz gives 1024. Times before
            // the start clamp to 0.
            long time = Math.max(0, ptsUs - startUs) * t.timescale / 1000000L;
            // Times stay strictly increasing: a sample at or before the previous time gets the
            // previous time + 1, so no duration in stts is zero or negative.
            if (!t.times.isEmpty() && time <= t.times.get(t.times.size() - 1)) {
                time = t.times.get(t.times.size() - 1) + 1;
            }
            t.offsets.add(pos);
            t.sizes.add(length);
            t.times.add(time);
            t.keys.add(keyFrame);
        } catch (IOException e) {
            Log.e(TAG, "writeSample", e);
            if (handler != null) {
                handler.sendIoError(e);
            }
        }
    }

    private void writeFtyp() throws IOException {
        Box b = new Box("ftyp");
        // The major brand is followed by the minor version 512 and the compatible brands.
        b.str("isom");
        b.i32(512);
        b.str("isom");
        b.str("iso2");
        b.str("avc1");
        b.str("mp41");
        file.seek(0);
        file.write(b.bytes());
    }

    private void finish() throws IOException {
        try {
            long end = file.length();
            // The header is a size field of 1, the type, then a 64-bit size. The 64-bit size is
            // written here and counts the 16-byte header plus all samples.
            file.seek(mdatStart + 8);
            file.writeLong(end - mdatStart);
            file.seek(end);
            // moov goes after the samples, which is why the offsets recorded in writeSample are
            // already final.
            file.write(moov());
        } finally {
            // The file is closed even when writing the index fails.
            file.close();
        }
    }

    private byte[] moov() throws IOException {
        long movieDuration = 0;
        for (Track t : tracks) {
            // Converts each track's duration into milliseconds, and the movie lasts as long as its
            // longest track. For example, 10800 video ticks give 10800 × 1000 / 90000 = 120 ms.
            movieDuration = Math.max(movieDuration, t.duration() * 1000L / t.timescale);
        }
        Box moov = new Box("moov");
        Box mvhd = new Box("mvhd");
        mvhd.i32(0);
        mvhd.i32(0);
        mvhd.i32(0);
        // The movie timescale is 1000 per second, matching movieDuration in milliseconds.
        mvhd.i32(1000);
        mvhd.i32((int) movieDuration);
        // Playback rate 1.0 in 16.16 fixed point, then volume 1.0 in 8.8.
        mvhd.i32(0x00010000);
        mvhd.i16(0x0100);
        mvhd.zeros(10);
        matrix(mvhd, 0);
        mvhd.zeros(24);
        // The next free track id. Ids run from 1 to the number of tracks.
        mvhd.i32(tracks.size() + 1);
        moov.add(mvhd);
        for (int i = 0; i < tracks.size(); i++) {
            moov.add(trak(tracks.get(i), i + 1, movieDuration));
        }
        return moov.bytes();
    }

    private Box trak(Track t, int id, long movieDuration) throws IOException {
        Box trak = new Box("trak");
        Box tkhd = new Box("tkhd");
        // Flags 3 mark the track as enabled and used in the movie.
        tkhd.i32(3);
        tkhd.i32(0);
        tkhd.i32(0);
        tkhd.i32(id);
        tkhd.i32(0);
        // Track duration in movie milliseconds, computed as in moov.
        tkhd.i32((int) (t.duration() * 1000L / t.timescale));
        tkhd.zeros(8);
        tkhd.i16(0);
        tkhd.i16(0);
        // Volume is 1.0 for audio and 0 for video.
        tkhd.i16(t.video ? 0 : 0x0100);
        tkhd.i16(0);
        matrix(tkhd, t.rotation);
        // Width and height go into tkhd as 16.16 fixed point.
        tkhd.i32(t.width << 16);
        tkhd.i32(t.height << 16);
        trak.add(tkhd);

        Box mdia = new Box("mdia");
        Box mdhd = new Box("mdhd");
        mdhd.i32(0);
        mdhd.i32(0);
        mdhd.i32(0);
        mdhd.i32(t.timescale);
        // mdhd duration is counted in the track's own ticks.
        mdhd.i32((int) t.duration());
        // Packed language code, followed by the pre_defined field.
        mdhd.i16(0x55C4);
        mdhd.i16(0);
        mdia.add(mdhd);
        Box hdlr = new Box("hdlr");
        hdlr.i32(0);
        hdlr.i32(0);
        hdlr.str(t.video ? "vide" : "soun");
        hdlr.zeros(12);
        // The handler name is a null-terminated ASCII string.
        hdlr.raw((t.video ? "VideoHandler" : "SoundHandler").getBytes(StandardCharsets.US_ASCII));
        hdlr.i8(0);
        mdia.add(hdlr);

        Box minf = new Box("minf");
        if (t.video) {
            Box vmhd = new Box("vmhd");
            // vmhd has flags 1, then the graphics mode and the colour fields, all zero.
            vmhd.i32(1);
            vmhd.zeros(8);
            minf.add(vmhd);
        } else {
            Box smhd = new Box("smhd");
            smhd.i32(0);
            smhd.i32(0);
            minf.add(smhd);
        }
        Box dinf = new Box("dinf");
        Box dref = new Box("dref");
        dref.i32(0);
        // A single data reference entry.
        dref.i32(1);
        Box url = new Box("url ");
        // Flag 1 on the url entry means the samples are in this same file.
        url.i32(1);
        dref.add(url);
        dinf.add(dref);
        minf.add(dinf);
        minf.add(stbl(t));
        mdia.add(minf);
        trak.add(mdia);
        return trak;
    }

    private Box stbl(Track t) throws IOException {
        Box stbl = new Box("stbl");
        Box stsd = new Box("stsd");
        stsd.i32(0);
        stsd.i32(1);
        stsd.add(sampleEntry(t));
        stbl.add(stsd);

        int n = t.sizes.size();
        // stts: run-length coded sample durations
        List<int[]> runs = new ArrayList<>();
        // Adjacent samples with equal durations share one entry. For example, durations 3600,
        // 3600, 3600, 3601 become the runs (3, 3600) and (1, 3601).
        for (int i = 0; i < n; i++) {
            int d = (int) t.sampleDuration(i);
            if (!runs.isEmpty() && runs.get(runs.size() - 1)[1] == d) {
                runs.get(runs.size() - 1)[0]++;
            } else {
                runs.add(new int[]{1, d});
            }
        }
        Box stts = new Box("stts");
        stts.i32(0);
        stts.i32(runs.size());
        for (int[] r : runs) {
            stts.i32(r[0]);
            stts.i32(r[1]);
        }
        stbl.add(stts);

        // stss is left out when every sample is a key frame, because its absence means all samples
        // are sync samples. Audio never gets one.
        if (t.video && t.keys.contains(Boolean.FALSE)) {
            Box stss = new Box("stss");
            stss.i32(0);
            int count = 0;
            for (Boolean k : t.keys) {
                if (k) {
                    // The count must precede the list, so key frames are counted first.
                    count++;
                }
            }
            stss.i32(count);
            for (int i = 0; i < n; i++) {
                if (t.keys.get(i)) {
                    // stss sample numbers are 1-based.
                    stss.i32(i + 1);
                }
            }
            stbl.add(stss);
        }

        Box stsc = new Box("stsc");
        stsc.i32(0);
        // One entry stating one sample per chunk from chunk 1 on. This makes each sample its own
        // chunk, matching one stco offset per sample. An empty track gets no entries.
        stsc.i32(n > 0 ? 1 : 0);
        if (n > 0) {
            stsc.i32(1);
            stsc.i32(1);
            stsc.i32(1);
        }
        stbl.add(stsc);

        Box stsz = new Box("stsz");
        stsz.i32(0);
        // A sample_size of 0 means every size is listed below.
        stsz.i32(0);
        stsz.i32(n);
        for (Integer size : t.sizes) {
            stsz.i32(size);
        }
        stbl.add(stsz);

        // Offsets only increase, so the last one decides whether 32 bits suffice. Past 4 GiB the
        // whole table switches to 64-bit co64.
        long last = t.offsets.isEmpty() ? 0 : t.offsets.get(n - 1);
        Box stco = new Box(last > 0xFFFFFFFFL ? "co64" : "stco");
        stco.i32(0);
        stco.i32(n);
        for (Long off : t.offsets) {
            if (last > 0xFFFFFFFFL) {
                stco.i64(off);
            } else {
                // Unboxes to long, then keeps the low 32 bits, which hold the offset below 4 GiB.
                stco.i32((int) (long) off);
            }
        }
        stbl.add(stco);
        return stbl;
    }

    private Box sampleEntry(Track t) throws IOException {
        if (t.codec == CODEC_AAC) {
            Box mp4a = new Box("mp4a");
            // Six reserved bytes come first, then data reference index 1 and 8 reserved bytes.
            mp4a.zeros(6);
            mp4a.i16(1);
            mp4a.zeros(8);
            mp4a.i16(t.channels);
            mp4a.i16(16);
            mp4a.i16(0);
            mp4a.i16(0);
            // The sample rate goes in as 16.16 fixed point. 48000 << 16 exceeds the int range, but
            // writeInt emits the same 32 bits.
            mp4a.i32(t.sampleRate << 16);
            mp4a.add(esds(0x40, 0x05, t.config[0]));
            return mp4a;
        }
        // Any non-AVC codec is written as mp4v with an esds, as for JPEG.
        Box entry = new Box(t.codec == CODEC_AVC ? "avc1" : "mp4v");
        entry.zeros(6);
        entry.i16(1);
        entry.zeros(16);
        entry.i16(t.width);
        entry.i16(t.height);
        // Horizontal and vertical resolution of 72.0 in 16.16 fixed point.
        entry.i32(0x00480000);
        entry.i32(0x00480000);
        entry.i32(0);
        entry.i16(1);
        entry.zeros(32);
        // Depth 24, followed by pre_defined -1.
        entry.i16(0x0018);
        entry.i16(0xFFFF);
        if (t.codec == CODEC_AVC) {
            // AVC tracks need config to hold the SPS at index 0 and the PPS at index 1.
            byte[] sps = t.config[0];
            byte[] pps = t.config[1];
            Box avcC = new Box("avcC");
            avcC.i8(1);
            // Profile, compatibility and level are copied from SPS bytes 1 to 3, after the NAL
            // header byte. Fixed values are used when the SPS is too short.
            avcC.i8(sps.length > 3 ? sps[1] : 66);
            avcC.i8(sps.length > 3 ? sps[2] : 0);
            avcC.i8(sps.length > 3 ? sps[3] : 30);
            // The upper six bits are reserved ones, and the low bits give a NAL length size of 4
            // bytes.
            avcC.i8(0xFF);
            // The upper three bits are reserved ones, and the low five give one SPS.
            avcC.i8(0xE1);
            avcC.i16(sps.length);
            avcC.raw(sps);
            avcC.i8(1);
            avcC.i16(pps.length);
            avcC.raw(pps);
            entry.add(avcC);
        } else {
            // MPEG-4 object type 0x6C: JPEG pictures
            entry.add(esds(0x6C, 0x04, null));
        }
        return entry;
    }

    private Box esds(int objectType, int streamType, byte[] specificInfo) throws IOException {
        ByteArrayOutputStream dcd = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(dcd);
        d.writeByte(objectType);
        // The stream type sits above the upstream bit (0) and a reserved bit (1).
        d.writeByte((streamType << 2) | 1);
        // Buffer size (24 bits), max bitrate and average bitrate, all 0.
        d.writeByte(0);
        d.writeShort(0);
        d.writeInt(0);
        d.writeInt(0);
        if (specificInfo != null) {
            // The decoder-specific info, such as the AAC AudioSpecificConfig, nests inside the
            // decoder config.
            descriptor(d, 0x05, specificInfo);
        }
        ByteArrayOutputStream es = new ByteArrayOutputStream();
        DataOutputStream e = new DataOutputStream(es);
        // ES_ID 0 and no optional flags, followed by the decoder config and an SLConfig whose body
        // is the single byte 2.
        e.writeShort(0);
        e.writeByte(0);
        descriptor(e, 0x04, dcd.toByteArray());
        descriptor(e, 0x06, new byte[]{0x02});
        Box esds = new Box("esds");
        esds.i32(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The ES descriptor is the whole esds body after version and flags.
        descriptor(new DataOutputStream(out), 0x03, es.toByteArray());
        esds.raw(out.toByteArray());
        return esds;
    }

    private static void descriptor(DataOutputStream out, int tag, byte[] body) throws IOException {
        out.writeByte(tag);
        int len = body.length;
        // The length always takes four 7-bit bytes, the first three with the continuation bit set.
        // A length of 2 is written as 0x80 0x80 0x80 0x02. Lengths above 2^28 − 1 do not fit.
        out.writeByte(0x80 | ((len >> 21) & 0x7F));
        out.writeByte(0x80 | ((len >> 14) & 0x7F));
        out.writeByte(0x80 | ((len >> 7) & 0x7F));
        out.writeByte(len & 0x7F);
        out.write(body);
    }

    private static void matrix(Box b, int rotation) throws IOException {
        int one = 0x00010000;
        // Identity by default. Only rotations of 90, 180 and 270 change it, and any other value
        // stays unrotated.
        int a = one, bb = 0, c = 0, d = one;
        if (rotation == 90) {
            a = 0; bb = one; c = -one; d = 0;
        } else if (rotation == 180) {
            a = -one; d = -one;
        } else if (rotation == 270) {
            a = 0; bb = -one; c = one; d = 0;
        }
        b.i32(a);
        b.i32(bb);
        b.i32(0);
        b.i32(c);
        b.i32(d);
        b.i32(0);
        b.i32(0);
        b.i32(0);
        // The third column uses 2.30 fixed point, so 0x40000000 is 1.0. The other entries are
        // 16.16.
        b.i32(0x40000000);
    }

    private static final class Track {
        boolean video;
        int codec;
        int width;
        int height;
        int rotation;
        int sampleRate;
        int channels;
        int timescale;
        byte[][] config;
        final List<Long> offsets = new ArrayList<>();
        final List<Integer> sizes = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        final List<Boolean> keys = new ArrayList<>();

        /**
         * A sample lasts until the next one starts. The last sample reuses the previous gap, so
         * times 0, 3600, 7200 give durations of 3600 each.
         */
        long sampleDuration(int i) {
            if (i + 1 < times.size()) {
                return times.get(i + 1) - times.get(i);
            }
            if (i > 0) {
                return times.get(i) - times.get(i - 1);
            }
            // A track with a single sample gets a guessed length: 3600 ticks for 90 kHz video and
            // 1024 for audio.
            return video ? timescale / 25 : 1024;
        }

        /**
         * Sums the sample durations; for times 0, 3600, 7200 the total is 10800 ticks. An empty
         * track lasts 0.
         */
        long duration() {
            long total = 0;
            for (int i = 0; i < times.size(); i++) {
                total += sampleDuration(i);
            }
            return total;
        }
    }

    /** An MP4 box being built: a size, a four-letter type and its body. */
    private static final class Box {
        private final String type;
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private final DataOutputStream out = new DataOutputStream(body);

        Box(String type) {
            this.type = type;
        }

        void i8(int v) throws IOException {
            out.writeByte(v);
        }

        void i16(int v) throws IOException {
            out.writeShort(v);
        }

        void i32(int v) throws IOException {
            out.writeInt(v);
        }

        void i64(long v) throws IOException {
            out.writeLong(v);
        }

        void str(String s) throws IOException {
            out.write(s.getBytes(StandardCharsets.US_ASCII));
        }

        void raw(byte[] b) throws IOException {
            out.write(b);
        }

        void zeros(int n) throws IOException {
            out.write(new byte[n]);
        }

        void add(Box child) throws IOException {
            out.write(child.bytes());
        }

        byte[] bytes() throws IOException {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(all);
            // The size is 8 header bytes plus the body, written as 32 bits. Children are embedded
            // already sized through add.
            d.writeInt(8 + body.size());
            d.write(type.getBytes(StandardCharsets.US_ASCII));
            d.write(body.toByteArray());
            return all.toByteArray();
        }
    }
}
