/*
 * Asks the public pool.ntp.org server for the time over UDP and estimates the current true time in
 * milliseconds. syncWithServer fills one 48-byte packet, stamps the local send time into it, sends
 * it and receives the reply into the same buffer. It reads the reply's timestamps with
 * readTimestamp and stores the estimate in clockOffset, together with the monotonic clock reading
 * taken at the moment of receipt. Both fields change only when the exchange succeeds.
 */
package app.miretix.push;

import android.os.StrictMode;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class NtpClient {
    /**
     * Estimated true time in Unix milliseconds at the moment the reply arrived, not a difference
     * between clocks.
     */
    public long clockOffset;
    /**
     * System.nanoTime in microseconds at the moment the reply arrived, the reading that
     * clockOffset belongs to.
     */
    public long monotonicMicros;


    // Reads four bytes at the given offset as an unsigned big-endian value.
    public static long readTimestamp(final byte[] buffer, final int offset) {
        final int fullIntSize = 0x80;
        final int lessIntSize = 0x7f;
        final int intSize = 128;
        int b0 = buffer[offset];
        int b1 = buffer[offset + 1];
        int b2 = buffer[offset + 2];
        int b3 = buffer[offset + 3];
        // Java bytes are signed, so each of these steps turns a negative byte back into 0 to 255;
        // for example 0xF0 is read as -16, masks to 112 and becomes 240.
        if ((b0 & fullIntSize) == fullIntSize) {
            b0 = (b0 & lessIntSize) + intSize;
        }
        if ((b1 & fullIntSize) == fullIntSize) {
            b1 = (b1 & lessIntSize) + intSize;
        }
        if ((b2 & fullIntSize) == fullIntSize) {
            b2 = (b2 & lessIntSize) + intSize;
        }
        if ((b3 & fullIntSize) == fullIntSize) {
            b3 = (b3 & lessIntSize) + intSize;
        }
        return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + b3;
    }

    public final boolean syncWithServer() {
        DatagramSocket socket = null;
        DatagramPacket packet;
        DatagramPacket response;
        try {
            // Allows network use on whatever thread calls this, so the thread policy does not
            // reject the blocking send and receive.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            socket = new DatagramSocket();
            final int socketTimeout = 30000;
            // Waits at most 30 seconds for the reply; a timeout throws and makes the method return
            // false.
            socket.setSoTimeout(socketTimeout);
            final String ntpHost = "pool.ntp.org";
            InetAddress address = InetAddress.getByName(ntpHost);
            final int ntpSize = 48;
            byte[] buffer = new byte[ntpSize];
            final int ntpPort = 123;
            packet = new DatagramPacket(buffer, buffer.length, address, ntpPort);
            final int assaToDex = 27;
            buffer[0] = assaToDex;
            // The wall-clock time marks when the request was sent, while the microsecond nanoTime
            // reading is used later to measure elapsed time without being affected by clock
            // changes.
            final long requestTime = System.currentTimeMillis();
            long requestTicks = System.nanoTime();
            requestTicks = requestTicks / 1000;
            long seconds;
            seconds = requestTime / 1000;
            // Offset between the NTP epoch (1900) and the Unix epoch (1970), in seconds.
            seconds += 2208988800L;
            buffer[40] = (byte) (seconds >> 24);
            buffer[41] = (byte) (seconds >> 16);
            buffer[42] = (byte) (seconds >> 8);
            buffer[43] = (byte) (seconds >> 0);
            // Scales the millisecond part of the send time to a 32-bit fraction of a second; 500
            // ms gives 500 * 4294967296 / 1000 = 2147483648.
            long microSeconds = (requestTime - (requestTime / 1000) * 1000) * 4294967296L / 1000;
            buffer[44] = (byte) (microSeconds >> 24);
            buffer[45] = (byte) (microSeconds >> 16);
            buffer[46] = (byte) (microSeconds >> 8);
            final double scalingFactor = 255.0;
            // Fills the lowest fraction byte with a random value from 0 to 254.
            buffer[47] = (byte) (Math.random() * scalingFactor);
            socket.send(packet);
            // The reply is received into the same buffer, so its bytes overwrite the request.
            response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            final int nanoSeconds = 1000;
            final long responseTicks = (System.nanoTime() / nanoSeconds);
            // The local receive time is the send time plus the elapsed monotonic microseconds
            // converted to milliseconds.
            final long responseTime = requestTime + (responseTicks - requestTicks) / nanoSeconds;
            socket.close();
            seconds = readTimestamp(buffer, 24) - 2208988800L;
            microSeconds = readTimestamp(buffer, 28);
            long receiveTime;
            // Converts seconds and a 32-bit fraction to milliseconds; a fraction of 2147483648
            // adds 2147483648 * 1000 / 4294967296 = 500 ms.
            receiveTime = (seconds * nanoSeconds) + (microSeconds * nanoSeconds) / 4294967296L;
            long transmitTime;
            seconds = readTimestamp(buffer, 32) - 2208988800L;
            microSeconds = readTimestamp(buffer, 36);
            transmitTime = (seconds * nanoSeconds) + (microSeconds * nanoSeconds) / 4294967296L;
            final long responseTransmitTime = transmitTime;
            seconds = readTimestamp(buffer, 40) - 2208988800L;
            microSeconds = readTimestamp(buffer, 44);
            transmitTime = (seconds * nanoSeconds) + (microSeconds * nanoSeconds) / 4294967296L;
            final long requestDelay = transmitTime - responseTime;
            final long responseDelay = responseTransmitTime - receiveTime;
            final int averageDivider = 2;
            // Averages the two timestamp differences and adds the result to the local receive
            // time.
            clockOffset = ((requestDelay + responseDelay) / averageDivider) + responseTime;
            monotonicMicros = responseTicks;
            return true;
        } catch (Exception e) {
            // On any failure, such as DNS lookup, send or timeout, the socket is closed if it was
            // opened, and both fields keep their earlier values.
            if (socket != null) {
                socket.close();
            }
            return false;
        }
    }
}
