/*
 * Drives the BasicGraphics library through its public calls, one JUnit test per feature. Results
 * are checked by reading back the character and colour cells, by painting the canvas into an
 * off-screen image, or by finding a newly playing audio clip among the mixers' lines. Keys and
 * mouse presses are simulated by calling the canvas's registered listeners directly on the test
 * thread. The helpers take the last entry of Frame.getFrames as the window a test just opened and
 * its first child as the canvas; closeFrames disposes every frame after each test so those lookups
 * find the next test's own window.
 */
package jp.ac.dallatix.basic;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;

import org.junit.After;
import org.junit.Test;

/**
 * One test for each part of the library, driven through BasicGraphics as a caller does; keys and
 * mouse presses go to the listeners that the library registers on its canvas.
 */
public class BasicGraphicsTest {
    /**
     * Plain 24-bit RGB values, compared against what pixel returns, not against the library's
     * colour constants.
     */
    private static final int GREEN = 0x00ff00, BLUE = 0x0000ff, RED = 0xff0000;

    @After
    public void closeFrames() {
	for (Frame f : Frame.getFrames())
	    f.dispose();
    }

    // the canvas of the newest window
    private static Component canvas() {
	// The last entry of getFrames is taken as the newest window.
	Frame[] frames = Frame.getFrames();
	return frames[frames.length - 1].getComponent(0);
    }

    private static BufferedImage shot(Component c) throws Exception {
	// Sized from the preferred size, so a snapshot works even before the window has its final
	// size.
	BufferedImage img = new BufferedImage(c.getPreferredSize().width,
					      c.getPreferredSize().height, BufferedImage.TYPE_INT_RGB);
	// Paints on the event thread and waits, so the image is complete when returned.
	EventQueue.invokeAndWait(() -> c.paint(img.getGraphics()));
	return img;
    }

    private static int pixel(BufferedImage img, int x, int y) {
	// Drops the alpha byte that getRGB reports, so results compare directly with values such as
	// 0xff0000.
	return img.getRGB(x, y) & 0xffffff;
    }

    /**
     * A KEY_TYPED event must carry VK_UNDEFINED as its key code, or KeyEvent's constructor rejects
     * it; the character goes in the last argument.
     */
    private static void type(char... keys) {
	Component c = canvas();
	for (char ch : keys)
	    for (KeyListener l : c.getKeyListeners())
		l.keyTyped(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
    }

    /**
     * Shows empty cells as '.', so after print("ab") on a 5-wide screen row 0 reads "ab...".
     */
    private static String row(BasicGraphics g, int y, int width) {
	StringBuilder sb = new StringBuilder();
	for (int x = 0; x < width; x++)
	    sb.append(g.screen(x, y) == '\0' ? '.' : g.screen(x, y));
	return sb.toString();
    }

    private static Set<Line> sourceLines() {
	Set<Line> lines = new HashSet<Line>();
	for (Mixer.Info info : AudioSystem.getMixerInfo())
	    for (Line l : AudioSystem.getMixer(info).getSourceLines())
		lines.add(l);
	return lines;
    }

    // the clip that a call opened or started, found among the mixers' source lines
    private static Clip playedClip(Set<Line> before) throws Exception {
	for (int i = 0; i < 50; i++) {
	    for (Line l : sourceLines())
		if (!before.contains(l) && ((Clip) l).getFramePosition() > 0)
		    return (Clip) l;
	    Thread.sleep(20);
	}
	return null;
    }

    @Test
    public void windowFormsOpenAFrameSizedToTheCells() throws Exception {
	// The defaults are expected to be 40 columns, 20 rows and font size 12.
	new BasicGraphics();
	new BasicGraphics(30, 10);
	new BasicGraphics(10, 5, 20);
	Frame[] frames = Frame.getFrames();
	int[][] expected = { { 40, 20, 12 }, { 30, 10, 12 }, { 10, 5, 20 } };
	for (int i = 0; i < 3; i++) {
	    Frame f = frames[frames.length - 3 + i];
	    assertTrue(f.isVisible());
	    assertEquals("BasicGraphics", f.getTitle());
	    Component c = f.getComponent(0);
	    int font_height = c.getFontMetrics(new java.awt.Font("Monospaced",
		java.awt.Font.PLAIN, expected[i][2])).getHeight();
	    // Width is columns times font size, e.g. 30 × 12 = 360; height is rows times the
	    // Monospaced line height.
	    java.awt.Dimension size = new java.awt.Dimension(expected[i][0] * expected[i][2],
							     expected[i][1] * font_height);
	    // the window system may answer the first showing with its own size before pack's
	    for (int t = 0; t < 100 && !size.equals(c.getSize()); t++)
		Thread.sleep(20);
	    assertEquals(size, c.getSize());
	}
    }

    @Test
    public void appletFormsPutTheCanvasIntoTheApplet() throws Exception {
	java.applet.Applet[] applets = { new java.applet.Applet(), new java.applet.Applet(),
					 new java.applet.Applet() };
	BasicGraphics[] forms = { new BasicGraphics(applets[0]), new BasicGraphics(8, 2, applets[1]),
				  new BasicGraphics(8, 2, 16, applets[2]) };
	for (int i = 0; i < 3; i++) {
	    forms[i].color(BasicGraphics.WHITE, BasicGraphics.BLUE);
	    forms[i].print("A");
	    Component c = applets[i].getComponent(0);
	    assertTrue(c instanceof BasicCanvas);
	    // The top-left pixel of the cell holding "A" shows that cell's blue background.
	    assertEquals(BLUE, pixel(shot(c), 0, 0));
	}
	// 8 columns at size 16 give 128 pixels.
	assertEquals(8 * 16, applets[2].getComponent(0).getPreferredSize().width);
    }

    @Test
    public void printWritesAtTheCursorWrapsAndScrolls() {
	BasicGraphics g = new BasicGraphics(5, 3);
	g.print("ab");
	g.print('c');
	g.print(4);
	g.println("xy");
	// "x" fills the last column, so "y" wraps to row 1 and the newline leaves the cursor on row 2.
	assertEquals("abc4x", row(g, 0, 5));
	assertEquals("y....", row(g, 1, 5));
	// from the bottom row each new row scrolls the screen up
	g.print("d\ne");
	g.println('f');
	g.println(7);
	g.println();
	assertEquals("7....", row(g, 0, 5));
	assertEquals(".....", row(g, 1, 5));
	assertEquals(".....", row(g, 2, 5));
    }

    @Test
    public void clsEmptiesTheCellsAndWipesTheGraphics() throws Exception {
	BasicGraphics g = new BasicGraphics(10, 5);
	g.print("hello");
	g.line(0, 40, 20, 60, true);
	g.color(BasicGraphics.WHITE, BasicGraphics.BLUE);
	g.cls();
	for (int y = 0; y < 5; y++)
	    assertEquals("..........", row(g, y, 10));
	// (10,50) lies on the line drawn above; after cls it shows blue, so cls fills with the current
	// background.
	assertEquals(BLUE, pixel(shot(canvas()), 10, 50));
	g.print("z");
	assertEquals('z', g.screen(0, 0));
    }

    @Test
    public void locateMovesTheCursorClampedToTheScreen() {
	BasicGraphics g = new BasicGraphics(10, 5);
	g.locate(3, 2);
	g.print("a");
	// Out-of-range positions are clamped: (-4,99) becomes (0,4) and (50,-1) becomes (9,0).
	g.locate(-4, 99);
	g.print("b");
	g.locate(50, -1);
	g.print("c");
	assertEquals('a', g.screen(3, 2));
	assertEquals('b', g.screen(0, 4));
	assertEquals('c', g.screen(9, 0));
    }

    @Test
    public void colorIsStoredInTheCellsAndPainted() throws Exception {
	BasicGraphics g = new BasicGraphics(10, 5);
	g.color(BasicGraphics.RED);
	g.print("r");
	g.color(BasicGraphics.YELLOW, BasicGraphics.BLUE);
	g.print("M");
	assertEquals(BasicGraphics.RED, g.screenfg(0, 0));
	assertEquals(BasicGraphics.BLACK, g.screenbg(0, 0));
	assertEquals(BasicGraphics.YELLOW, g.screenfg(1, 0));
	assertEquals(BasicGraphics.BLUE, g.screenbg(1, 0));
	BufferedImage img = shot(canvas());
	// With the default size 12 a cell is 12 pixels wide, so x = 12 is the top-left of the second
	// cell.
	assertEquals(BLUE, pixel(img, 12, 0));
	boolean yellow = false;
	// Searches the second cell over the top fifth of the image, one of the 5 rows, for a yellow
	// glyph pixel.
	for (int x = 12; x < 24; x++)
	    for (int y = 0; y < img.getHeight() / 5; y++)
		yellow |= pixel(img, x, y) == 0xffff00;
	assertTrue(yellow);
    }

    @Test
    public void consoleOffWrapsToTheTopRow() {
	BasicGraphics g = new BasicGraphics(3, 2);
	// Without console mode, passing the bottom row wraps to the top instead of scrolling: "c"
	// lands on row 0 over "a".
	g.console(false);
	g.println("a");
	g.println("b");
	g.print("c");
	assertEquals("c..", row(g, 0, 3));
	assertEquals("b..", row(g, 1, 3));
	g.console(true);
	g.locate(0, 1);
	// Back in console mode, the newline from the bottom row scrolls "d" up to row 0.
	g.println("d");
	assertEquals("d..", row(g, 0, 3));
    }

    @Test
    public void screenReadBackOutsideTheScreen() {
	BasicGraphics g = new BasicGraphics(4, 3);
	// Reads outside the screen give '\0' or -1 instead of throwing.
	assertEquals('\0', g.screen(-1, 0));
	assertEquals('\0', g.screen(4, 0));
	assertEquals(-1, g.screenfg(0, 3));
	assertEquals(-1, g.screenbg(0, -1));
    }

    @Test
    public void inkeyReturnsTheLastKeyOnce() {
	BasicGraphics g = new BasicGraphics();
	assertEquals('\0', g.inkey());
	// Only the last key is kept: 'p' is lost, and reading 'q' clears it.
	type('p', 'q');
	assertEquals('q', g.inkey());
	assertEquals('\0', g.inkey());
    }

    @Test
    public void inputEditsEchoesAndEndsOnEnter() throws Exception {
	final BasicGraphics g = new BasicGraphics(10, 3);
	g.print("?");
	FutureTask<String> line = new FutureTask<String>(new Callable<String>() {
	    public String call() { return g.input(); }
	});
	Thread t = new Thread(line);
	t.start();
	// Waits until the input thread is in a timed wait, taken as input() waiting for keys, or until
	// it has ended.
	while (t.getState() != Thread.State.TIMED_WAITING && t.isAlive())
	    Thread.sleep(10);
	// Trace: backspace on an empty entry leaves the "?" prompt; "ab" is typed; escape is neither
	// echoed nor kept; backspace removes b; "c" gives "ac".
	type('\b', 'a', 'b', (char) KeyEvent.VK_ESCAPE, '\b', 'c');
	assertEquals("?ac.......", row(g, 0, 10));
	assertFalse(line.isDone());
	type('\n');
	assertEquals("ac", line.get(5, java.util.concurrent.TimeUnit.SECONDS));
	// The keys consumed by input() are not left for inkey.
	assertEquals('\0', g.inkey());
    }

    @Test
    public void mouseGivesTheLastPressOnce() {
	BasicGraphics g = new BasicGraphics();
	Component c = canvas();
	// The default screen has 20 rows, so this is one cell's height.
	int cell_height = c.getPreferredSize().height / 20;
	MouseEvent press = new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0,
					  100, 3 * cell_height + 1, 1, false);
	for (MouseListener l : c.getMouseListeners())
	    l.mousePressed(press);
	assertEquals(100, g.mouseX());
	assertEquals(3 * cell_height + 1, g.mouseY());
	// After both coordinates have been read, the press is gone for the pixel and the cell forms
	// alike.
	assertEquals(-1, g.mouseX());
	assertEquals(-1, g.mouseLocateY());
	for (MouseListener l : c.getMouseListeners())
	    l.mousePressed(press);
	// Cell column 100 / 12 = 8 with the default size; row (3h + 1) / h = 3.
	assertEquals(8, g.mouseLocateX());
	assertEquals(3, g.mouseLocateY());
	assertEquals(-1, g.mouseLocateX());
    }

    @Test
    public void beepPlaysTheDing() throws Exception {
	Set<Line> before = sourceLines();
	BasicGraphics g = new BasicGraphics();
	g.beep();
	assertNotNull(playedClip(before));
    }

    @Test
    public void playPlaysAWavFromTheClasspath() throws Exception {
	BasicGraphics g = new BasicGraphics();
	Set<Line> before = sourceLines();
	g.play("jp/ac/dallatix/basic/resources/ding.wav");
	Clip first = playedClip(before);
	assertNotNull(first);
	// Waits up to two seconds for the first clip to stop.
	for (int i = 0; i < 100 && first.isRunning(); i++)
	    Thread.sleep(20);
	// the next sound releases the line of the one that ended
	g.play("jp/ac/dallatix/basic/resources/ding.wav");
	assertFalse(first.isOpen());
	// a file that is not there is only reported
	g.play("no-such.wav");
    }

    @Test
    public void putatDrawsAClasspathImage() throws Exception {
	BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
	for (int i = 0; i < 16; i++)
	    red.setRGB(i % 4, i / 4, RED);
	// Writes the image into the root of the test classpath so putat can find it by name.
	File top = new File(BasicGraphicsTest.class.getResource("/").toURI());
	ImageIO.write(red, "png", new File(top, "putat-red.png"));
	BasicGraphics g = new BasicGraphics();
	g.putat(50, 30, "putat-red.png");
	BufferedImage img = shot(canvas());
	// The 4 × 4 image at (50,30) covers x 50 to 53; x = 54 is still black.
	assertEquals(RED, pixel(img, 50, 30));
	assertEquals(RED, pixel(img, 53, 33));
	assertEquals(0, pixel(img, 54, 33));
	// an image that is not there is only reported
	g.putat(0, 0, "no-such.png");
    }

    @Test
    public void lineBoxAndCircleDrawInTheCurrentColor() throws Exception {
	BasicGraphics g = new BasicGraphics();
	g.color(BasicGraphics.GREEN);
	// Without a flag a plain line is drawn, endpoints included: (10,5) is green, (11,5) is not.
	g.line(0, 5, 10, 5);
	g.line(30, 30, 20, 20, false);
	g.line(40, 20, 50, 30, true);
	g.circle(100, 100, 10);
	g.circle(150, 100, 10, false);
	g.circle(200, 100, 10, true);
	BufferedImage img = shot(canvas());
	assertEquals(GREEN, pixel(img, 10, 5));
	assertEquals(0, pixel(img, 11, 5));
	// an outlined box covers the same pixels as the filled one, bar its inside
	assertEquals(GREEN, pixel(img, 20, 25));
	assertEquals(GREEN, pixel(img, 30, 30));
	assertEquals(0, pixel(img, 25, 25));
	assertEquals(0, pixel(img, 31, 30));
	// The filled box covers its inside as well as its corner (50,30).
	assertEquals(GREEN, pixel(img, 45, 25));
	assertEquals(GREEN, pixel(img, 50, 30));
	assertEquals(0, pixel(img, 51, 30));
	// Radius 10 at (100,100) reaches (110,100); only the filled form covers the centre.
	assertEquals(GREEN, pixel(img, 110, 100));
	assertEquals(0, pixel(img, 100, 100));
	assertEquals(GREEN, pixel(img, 160, 100));
	assertEquals(0, pixel(img, 150, 100));
	assertEquals(GREEN, pixel(img, 200, 100));
    }

    @Test
    public void linkPassesIntsBothWays() throws Exception {
	final BasicGraphics server = new BasicGraphics();
	BasicGraphics client = new BasicGraphics();
	// Binds port 0 to learn a free port, then frees it for the server.
	ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
	final int port = probe.getLocalPort();
	probe.close();
	FutureTask<Boolean> accepted = new FutureTask<Boolean>(new Callable<Boolean>() {
	    // An empty host makes this the accepting side.
	    public Boolean call() { return server.connect("", port); }
	});
	new Thread(accepted).start();
	boolean joined = false;
	// The client retries every 50 ms, up to 100 times, because the server may not be listening
	// yet.
	for (int i = 0; i < 100 && !joined; i++) {
	    Thread.sleep(50);
	    joined = client.connect("localhost", port);
	}
	assertTrue(joined);
	assertTrue(accepted.get(5, java.util.concurrent.TimeUnit.SECONDS));
	// scanint gives -1 while nothing has arrived; the loop below treats -1 as "not yet" while
	// waiting for the 5.
	assertEquals(-1, client.scanint());
	assertTrue(server.send(42));
	assertEquals(42, client.receiveint());
	assertTrue(client.send(-7));
	assertEquals(-7, server.receiveint());
	server.send(5);
	int value = -1;
	for (int i = 0; i < 100 && value == -1; i++) {
	    Thread.sleep(20);
	    value = client.scanint();
	}
	assertEquals(5, value);
    }

    @Test
    public void sleepWaitsTheMillisecondsGiven() {
	BasicGraphics g = new BasicGraphics();
	long start = System.nanoTime();
	g.sleep(200);
	// Accepts 195 ms, 5 ms short of the request, as slack for timer granularity.
	assertTrue(System.nanoTime() - start >= 195000000L);
    }
}
