// Stand-in for the Manatee Works SDK's BarcodeScanner (not served by any registry): decodes grey frames with ZXing.
package com.manateeworks;

import android.content.Context;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BarcodeScanner {

    private static final int MWB_RT_OK = 0;
    private static final int MWB_RTREG_INVALID_KEY = -1;
    private static final int SCANDIRECTION_HORIZONTAL = 1;
    private static final int SCANDIRECTION_VERTICAL = 2;

    // Code masks the app names, with the ZXing formats that read them.
    private static final int[] CODE_MASKS = {1, 2, 8, 16, 32, 256, 1024};
    private static final String[] CODE_NAMES = {"QR", "Datamatrix", "Code 39", "EAN/UPC", "Code 128", "Code 25", "Codabar"};
    private static final BarcodeFormat[][] CODE_FORMATS = {
            {BarcodeFormat.QR_CODE}, {BarcodeFormat.DATA_MATRIX}, {BarcodeFormat.CODE_39},
            {BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E},
            {BarcodeFormat.CODE_128}, {BarcodeFormat.ITF}, {BarcodeFormat.CODABAR}};
    private static final RectF FULL_RECT = new RectF(0, 0, 100, 100);

    private static volatile int activeCodes;
    private static volatile int direction = SCANDIRECTION_HORIZONTAL;
    private static volatile int level = 2;
    private static volatile int resultType = 1;
    private static volatile int lastType;
    private static final Map<Integer, Integer> minLengths = new ConcurrentHashMap<>();
    private static final Map<Integer, RectF> scanningRects = new ConcurrentHashMap<>();

    public static class MWResult {
        public String text;
        public byte[] bytes;
        public int bytesLength;
        public int type;
        public String typeName;
        public boolean isGS1;

        public MWResult() {
        }
    }

    // Result buffer (result type 2), DataOutputStream order: int count, then per result int type, boolean isGS1, int length, length UTF-8 bytes.
    public static class MWResults {
        public int count;
        private final List<MWResult> results = new ArrayList<>();

        public MWResults(byte[] buffer) {
            try {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(buffer));
                count = in.readInt();
                for (int i = 0; i < count; i++) {
                    MWResult result = new MWResult();
                    result.type = in.readInt();
                    result.typeName = typeName(result.type);
                    result.isGS1 = in.readBoolean();
                    result.bytesLength = in.readInt();
                    result.bytes = new byte[result.bytesLength];
                    in.readFully(result.bytes);
                    result.text = new String(result.bytes, StandardCharsets.UTF_8);
                    results.add(result);
                }
            } catch (IOException e) {
                count = results.size();
            }
        }

        public MWResult getResult(int index) {
            return results.get(index);
        }
    }

    // The licence is checked by the real SDK only: no key can be checked here, so every key is refused and
    // the scanner stays in its unregistered mode, where results come back masked.
    public static int MWBregisterSDK(String key, Context context) {
        return MWB_RTREG_INVALID_KEY;
    }

    public static int MWBsetActiveCodes(int codeMask) {
        activeCodes = codeMask;
        return MWB_RT_OK;
    }

    public static int MWBsetDirection(int dir) {
        direction = dir;
        return MWB_RT_OK;
    }

    public static int MWBsetLevel(int scanLevel) {
        level = scanLevel;
        return MWB_RT_OK;
    }

    public static int MWBsetResultType(int type) {
        resultType = type;
        return MWB_RT_OK;
    }

    public static int MWBgetResultType() {
        return resultType;
    }

    public static int MWBgetLastType() {
        return lastType;
    }

    public static int MWBsetMinLength(int codeMask, int minLength) {
        minLengths.put(codeMask, minLength);
        return MWB_RT_OK;
    }

    // The rect holds left, top, width and height in percent of the frame.
    public static int MWBsetScanningRect(int codeMask, RectF rect) {
        scanningRects.put(codeMask, new RectF(rect));
        return MWB_RT_OK;
    }

    /** Union of the active codes' scanning rects (left, top, right, bottom in percent). */
    static RectF scanningArea() {
        RectF area = null;
        for (int mask : CODE_MASKS) {
            if ((activeCodes & mask) == 0) continue;
            RectF r = rectOf(mask);
            RectF edges = new RectF(r.left, r.top, r.left + r.right, r.top + r.bottom);
            if (area == null) area = edges; else area.union(edges);
        }
        return area == null ? new RectF(0, 0, 100, 100) : area;
    }

    /** Returns the result in the form MWBgetResultType names, or null when nothing is found. */
    public static byte[] MWBscanGrayscaleImage(byte[] gray, int width, int height) {
        Map<RectF, List<Integer>> groups = new LinkedHashMap<>();
        for (int mask : CODE_MASKS) {
            if ((activeCodes & mask) == 0) continue;
            RectF rect = rectOf(mask);
            if (!groups.containsKey(rect)) groups.put(rect, new ArrayList<Integer>());
            groups.get(rect).add(mask);
        }
        for (int pass = 0; pass < 2; pass++) {
            boolean vertical = pass == 1;
            if ((direction & (vertical ? SCANDIRECTION_VERTICAL : SCANDIRECTION_HORIZONTAL)) == 0) continue;
            for (Map.Entry<RectF, List<Integer>> group : groups.entrySet()) {
                Result found = decode(gray, width, height, group.getKey(), group.getValue(), vertical);
                if (found == null) continue;
                int type = maskOf(found.getBarcodeFormat());
                Integer min = minLengths.get(type);
                if (min != null && found.getText().length() < min) continue;
                lastType = type;
                return pack(found, type);
            }
        }
        return null;
    }

    private static Result decode(byte[] gray, int width, int height, RectF rect, List<Integer> masks, boolean vertical) {
        int left = clamp(Math.round(rect.left * width / 100f), width);
        int top = clamp(Math.round(rect.top * height / 100f), height);
        int w = clamp(Math.round(rect.right * width / 100f), width - left);
        int h = clamp(Math.round(rect.bottom * height / 100f), height - top);
        if (w == 0 || h == 0) return null;
        // A vertical pass reads the region turned a quarter clockwise, so vertical bars lie across its rows.
        byte[] region = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                byte v = gray[(top + y) * width + left + x];
                if (vertical) region[x * h + (h - 1 - y)] = v; else region[y * w + x] = v;
            }
        }
        int rw = vertical ? h : w;
        int rh = vertical ? w : h;
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (int mask : masks) {
            for (int i = 0; i < CODE_MASKS.length; i++) {
                if (CODE_MASKS[i] == mask) formats.addAll(Arrays.asList(CODE_FORMATS[i]));
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (level > 2) hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(region, rw, rh, 0, 0, rw, rh, false))), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    private static byte[] pack(Result found, int type) {
        Object symbology = found.getResultMetadata() == null ? null
                : found.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER);
        boolean gs1 = "]C1".equals(symbology) || "]Q3".equals(symbology) || "]d2".equals(symbology);
        // Unregistered mode: every second character of the decoded text is masked.
        char[] text = found.getText().toCharArray();
        for (int i = 1; i < text.length; i += 2) text[i] = '*';
        byte[] bytes = new String(text).getBytes(StandardCharsets.UTF_8);
        if (resultType != 2) return bytes;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            out.writeInt(1);
            out.writeInt(type);
            out.writeBoolean(gs1);
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
            return buffer.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static RectF rectOf(int mask) {
        RectF rect = scanningRects.get(mask);
        return rect == null ? FULL_RECT : rect;
    }

    private static int maskOf(BarcodeFormat format) {
        for (int i = 0; i < CODE_MASKS.length; i++) {
            for (BarcodeFormat f : CODE_FORMATS[i]) {
                if (f == format) return CODE_MASKS[i];
            }
        }
        return 0;
    }

    private static String typeName(int mask) {
        for (int i = 0; i < CODE_MASKS.length; i++) {
            if (CODE_MASKS[i] == mask) return CODE_NAMES[i];
        }
        return "Unknown";
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
