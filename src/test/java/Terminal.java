import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Test helper standing in for the terminal: System.in hands out one typed line per read and has
 * nothing available between lines, so each of the game's own Scanners takes one line at a time;
 * System.out is captured.
 */
class Terminal extends InputStream {
    private final ArrayDeque<String> lines;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private byte[] line = new byte[0];
    private int next;

    private Terminal(String... typed) {
        lines = new ArrayDeque<>(Arrays.asList(typed));
    }

    /** Types the given lines into a new System.in and captures System.out. */
    static Terminal type(String... typed) {
        Terminal terminal = new Terminal(typed);
        System.setIn(terminal);
        System.setOut(new PrintStream(terminal.printed, true, StandardCharsets.UTF_8));
        return terminal;
    }

    String printed() {
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** How often the game printed the given text. */
    int count(String text) {
        return printed().split(Pattern.quote(text), -1).length - 1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (next == line.length) {
            if (lines.isEmpty()) {
                return -1;
            }
            line = (lines.poll() + "\n").getBytes(StandardCharsets.UTF_8);
            next = 0;
        }
        int n = Math.min(len, line.length - next);
        System.arraycopy(line, next, b, off, n);
        next += n;
        return n;
    }

    @Override
    public int read() {
        byte[] b = new byte[1];
        return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
    }

    @Override
    public int available() {
        return 0;
    }
}
