package com.meltavik.primaryeducation.launch;

import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The device's microphone, as far as the host goes: Robolectric's recorder keeps the settings but
 * writes no file, so the app would find no recording to play back. When the app stops a recording,
 * this writes a short one (about a second of silence, AAC-LC mono at 16 kHz) to the output file the
 * app set, in the container it chose: an MP4 file for MPEG_4, ADTS frames otherwise. Set in
 * robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class ShadowRecordingMediaRecorder extends ShadowMediaRecorder {

    private static final int RATE = 16000, FRAMES = 16; // 16 frames of 1024 samples
    /** One silent AAC-LC mono frame: a long window with no bands, then END. */
    private static final byte[] SILENCE = {0x01, 0x40, 0x20, 0x07};

    @Implementation
    @Override
    protected void stop() {
        boolean recording = getState() == STATE_RECORDING;
        super.stop();
        if (!recording || getOutputPath() == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            if (getOutputFormat() == MediaRecorder.OutputFormat.MPEG_4) {
                out.write(mp4());
            } else {
                // ADTS header: MPEG-4 AAC-LC, 16 kHz, mono, no CRC, frame length 7 + 4
                byte[] header = {(byte) 0xFF, (byte) 0xF1, 0x60, 0x40, 0x01, 0x7F, (byte) 0xFC};
                for (int i = 0; i < FRAMES; i++) {
                    out.write(header);
                    out.write(SILENCE);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("stop failed: " + e.getMessage(), e);
        }
    }

    /** An .m4a file: ftyp, the frames in mdat, and the moov that tells where they are. */
    private static byte[] mp4() {
        byte[] ftyp = box("ftyp", "M4A ", 0, "isom", "M4A ", "mp42");
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (int i = 0; i < FRAMES; i++) {
            frames.write(SILENCE, 0, SILENCE.length);
        }
        byte[] mdat = box("mdat", frames.toByteArray());
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        int ms = FRAMES * 1024 * 1000 / RATE;
        // ES descriptor: decoder config (AAC, audio stream, AudioSpecificConfig LC/16 kHz/mono), SL config
        byte[] es = {3, 25, 0, 1, 0, 4, 17, 0x40, 0x15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 2, 0x14, 0x08, 6, 1, 2};
        byte[] mp4a = box("mp4a", 0, (short) 0, (short) 1, 0, 0, (short) 1, (short) 16, 0, RATE << 16, box("esds", 0, es));
        byte[] stbl = box("stbl", box("stsd", 0, 1, mp4a), box("stts", 0, 1, FRAMES, 1024), box("stsc", 0, 1, 1, FRAMES, 1),
                box("stsz", 0, SILENCE.length, FRAMES), box("stco", 0, 1, ftyp.length + 8));
        byte[] minf = box("minf", box("smhd", 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, RATE, FRAMES * 1024, (short) 0x55C4, (short) 0),
                box("hdlr", 0, 0, "soun", 0, 0, 0, new byte[1]), minf);
        byte[] trak = box("trak", box("tkhd", 3, 0, 0, 1, 0, ms, 0, 0, 0, (short) 0x100, (short) 0, matrix, 0, 0), mdia);
        byte[] moov = box("moov", box("mvhd", 0, 0, 0, 1000, ms, 0x10000, (short) 0x100, (short) 0, 0, 0, matrix,
                new byte[24], 2), trak);
        return box("", ftyp, mdat, moov);
    }

    /** An MP4 box of this type (none: the parts alone): ints, shorts, four-letter codes, int arrays, bytes. */
    private static byte[] box(String type, Object... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        try {
            for (Object p : parts) {
                if (p instanceof Integer) {
                    out.writeInt((Integer) p);
                } else if (p instanceof Short) {
                    out.writeShort((Short) p);
                } else if (p instanceof String) {
                    out.write(((String) p).getBytes(StandardCharsets.US_ASCII));
                } else if (p instanceof int[]) {
                    for (int v : (int[]) p) {
                        out.writeInt(v);
                    }
                } else {
                    out.write((byte[]) p);
                }
            }
            if (type.isEmpty()) {
                return body.toByteArray();
            }
            ByteArrayOutputStream boxed = new ByteArrayOutputStream();
            DataOutputStream head = new DataOutputStream(boxed);
            head.writeInt(8 + body.size());
            head.write(type.getBytes(StandardCharsets.US_ASCII));
            body.writeTo(boxed);
            return boxed.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
