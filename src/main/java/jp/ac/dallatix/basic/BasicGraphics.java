/*
 * Wraps a BasicCanvas in a simpler drawing, text and input interface, and every method after the
 * constructors forwards straight to that canvas. Each constructor builds the canvas and places it
 * either in a new Frame or in a given Applet. Frame mode also makes closing the window end the
 * program.
 */
package jp.ac.dallatix.basic;

public class BasicGraphics {
    private BasicCanvas canvas;

    // constants
    public static byte BLACK = BasicCanvas.BLACK;
    public static byte BLUE = BasicCanvas.BLUE;
    public static byte RED = BasicCanvas.RED;
    public static byte MAGENTA = BasicCanvas.MAGENTA;
    public static byte GREEN = BasicCanvas.GREEN;
    public static byte CYAN = BasicCanvas.CYAN;
    public static byte YELLOW = BasicCanvas.YELLOW;
    public static byte WHITE = BasicCanvas.WHITE;

    public BasicGraphics() {
	// Gives a 40 by 20 character screen; a char_width of 0 makes the canvas fall back to its
	// 12-point font.
	this(40, 20, 0);
    }

    public BasicGraphics(java.applet.Applet chApplet) {
        this(40, 20, 0, chApplet);
    }

    public BasicGraphics(int screen_width_chars, int screen_height_chars) {
	this(screen_width_chars, screen_height_chars, 0);
    }

    public BasicGraphics(int screen_width_chars, int screen_height_chars, 
                         java.applet.Applet chApplet) {
	this(screen_width_chars, screen_height_chars, 0, chApplet);
    }

    public BasicGraphics(int screen_width_chars, int screen_height_chars,
                         int char_width) {
	java.awt.Frame f = new java.awt.Frame();
	// construct this component
	canvas = new BasicCanvas(screen_width_chars, screen_height_chars, char_width);
	f.add(canvas);
	f.setBackground(java.awt.Color.black);
	f.setTitle("BasicGraphics");
	// add listeners
	f.addWindowListener(canvas);
	f.addKeyListener(canvas);
	f.setVisible(true);
	// pack sizes the frame to the canvas's preferred size, width_chars times char_width, so 40
	// columns at 12 points give 480 pixels.
	f.pack();
    }

    public BasicGraphics(int screen_width_chars, int screen_height_chars,
                         int char_width, java.applet.Applet chApplet) {
	// construct this component
	canvas = new BasicCanvas(screen_width_chars, screen_height_chars, char_width);
	// No window listener is added here, so nothing exits on close; validate lays out the newly
	// added canvas.
	chApplet.add(canvas);
	chApplet.setBackground(java.awt.Color.black);
	// add listeners
	chApplet.addKeyListener(canvas);
	chApplet.setVisible(true);
	chApplet.validate();
    }

    public void cls() {	canvas.cls(); }

    public void print(String s) { canvas.print(s); }

    public void print(char ch) { canvas.print(ch); }

    public void print(int i) { canvas.print("" + i); }

    /**
     * An empty string goes to the canvas's string path with no characters, so only the line feed
     * happens.
     */
    public void println() { canvas.println(""); }

    public void println(String s) { canvas.println(s); }

    public void println(char ch) { canvas.println(ch); }

    public void println(int i) { canvas.println("" + i); }

    public void locate(int x, int y) { canvas.locateCursor(x, y); }

    /**
     * Reading clears the stored key, so each keystroke is returned once and later calls give '\0'.
     */
    public char inkey() { return canvas.inkey(); }

    public String input() { return canvas.input(); }

    /**
     * Returns the last press position and resets it to -1, so a press is reported only once.
     */
    public int mouseX() { return canvas.mouseX(); }

    public int mouseY() { return canvas.mouseY(); }

    public int mouseLocateX() { return canvas.mouseLocateX(); }

    public int mouseLocateY() { return canvas.mouseLocateY(); }

    public void beep() { canvas.beep(); }

    public void color(byte color) { canvas.color(color); }

    public void color(byte foreColor, byte backColor) { 
	canvas.color(foreColor, backColor);
    }

    /**
     * An interrupt ends the sleep early without any error.
     */
    public void sleep(long milliseconds) {
	try {
	    Thread.sleep(milliseconds);
	} catch(InterruptedException e) {}
    }

    public void console(boolean f) { canvas.console(f); }

    public char screen(int x, int y) { return canvas.screen(x, y); }

    public byte screenfg(int x, int y) { return canvas.screenfg(x, y); }

    public byte screenbg(int x, int y) { return canvas.screenbg(x, y); }

    public void play(String fileName) { canvas.play(fileName); }

    public void putat(int x, int y, String f) { canvas.putat(x, y, f); }

    public void line(int x1, int y1, int x2, int y2) {
	canvas.line(x1, y1, x2, y2);
    }

    public void line(int x1, int y1, int x2, int y2, boolean f) {
	canvas.line(x1, y1, x2, y2, f);
    }

    public void circle(int x, int y, int r) {
	canvas.circle(x, y, r);
    }

    public void circle(int x, int y, int r, boolean f) {
	canvas.circle(x, y, r, f);
    }

    /**
     * A null or empty host makes this side a server that waits for a single client; false means an
     * I/O failure.
     */
    public boolean connect(String hostName, int portNum) { 
	return canvas.connect(hostName,portNum); 
    }

    public boolean send(int value) {
	return canvas.send(value);
    }

    public int receiveint() {
	return canvas.receiveint();
    }

    /**
     * Returns -1 when no bytes are waiting, so a sent -1 cannot be told apart from no data.
     */
    public int scanint() {
	return canvas.scanint();
    }
}
