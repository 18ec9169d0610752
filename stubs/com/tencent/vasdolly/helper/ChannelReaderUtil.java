// Stand-in for VasDolly's helper (com.tencent.vasdolly.helper): only the members this app calls.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel written into the installed APK's signing block (the ID-value pair with the
 * channel id); null when the APK carries none.
 */
public final class ChannelReaderUtil {
  private static final int CHANNEL_BLOCK_ID = 0x881155ff;
  private static final long SIGNING_BLOCK_MAGIC_LO = 0x20676953204b5041L;
  private static final long SIGNING_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
  private static final int EOCD_SIGNATURE = 0x06054b50;

  private ChannelReaderUtil() {
  }

  /**
   * This stub reads the channel only from the APK signing block and returns null otherwise,
   * whereas VasDolly's getChannel also falls back to a channel stored in the ZIP comment of an APK
   * that has only a V1 signature.
   */
  public static String getChannel(Context context) {
    String apkPath = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
    if (apkPath == null) {
      return null;
    }
    try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
      return readChannel(apk);
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  private static String readChannel(RandomAccessFile apk) throws IOException {
    long centralDirOffset = findCentralDirectoryOffset(apk);
    if (centralDirOffset < 32) {
      return null;
    }
    ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
    long blockSize = footer.getLong(0);
    if (footer.getLong(8) != SIGNING_BLOCK_MAGIC_LO || footer.getLong(16) != SIGNING_BLOCK_MAGIC_HI
        || blockSize < 24 || blockSize > centralDirOffset - 8) {
      return null;
    }
    long blockStart = centralDirOffset - blockSize - 8;
    ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
    while (pairs.remaining() >= 12) {
      long length = pairs.getLong();
      if (length < 4 || length > pairs.remaining()) {
        return null;
      }
      int id = pairs.getInt();
      byte[] value = new byte[(int) length - 4];
      pairs.get(value);
      if (id == CHANNEL_BLOCK_ID) {
        return new String(value, StandardCharsets.UTF_8);
      }
    }
    return null;
  }

  /** The central directory offset from the end-of-central-directory record (found from the file end). */
  private static long findCentralDirectoryOffset(RandomAccessFile apk) throws IOException {
    long fileLength = apk.length();
    int searchLength = (int) Math.min(fileLength, 22 + 0xffff);
    ByteBuffer tail = read(apk, fileLength - searchLength, searchLength);
    for (int i = searchLength - 22; i >= 0; i--) {
      if (tail.getInt(i) == EOCD_SIGNATURE) {
        return tail.getInt(i + 16) & 0xffffffffL;
      }
    }
    return -1;
  }

  private static ByteBuffer read(RandomAccessFile apk, long offset, int length) throws IOException {
    byte[] bytes = new byte[length];
    apk.seek(offset);
    apk.readFully(bytes);
    return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
  }
}
