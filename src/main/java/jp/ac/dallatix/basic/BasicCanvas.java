package jp.ac.dallatix.basic;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Text-mode screen with a color palette, an off-screen graphics layer, keyboard/mouse polling,
 * sound and a socket link. Cells are stored column-major as [x][y]; a cell holding '\0' is treated
 * as empty and is not painted, so graphics under it show through.
 */
public class BasicCanvas extends java.awt.Component
    implements WindowListener, KeyListener, MouseListener {
    // constants
    public static byte BLACK     = 0;
    public static byte BLUE      = 1;
    public static byte RED       = 2;
    public static byte MAGENTA   = 3;
    public static byte GREEN     = 4;
    public static byte CYAN      = 5;
    public static byte YELLOW    = 6;
    public static byte WHITE     = 7;

    /**
     * Palette size; color bytes index palette directly, so a color outside 0..7 throws
     * ArrayIndexOutOfBoundsException at paint time, not when it is set.
     */
    private int MAXCOLORS = 8;
    private int DEFAULT_FONTSIZE = 12;
    /**
     * Polling interval in milliseconds for input(); it bounds how soon input() returns after
     * Enter.
     */
    private int INPUT_SLEEP = 100;

    // screen size and font size
    private int screen_width_chars;
    private int screen_height_chars;
    private int pref_width;
    private int pref_height;
    private int char_width;
    private int char_height;
    private int char_ascent;

    // characters, forecolor and backcolor of the screen
    private char [][] screen;
    private byte [][] forecolor;
    private byte [][] backcolor;

    // locate and last key
    private int locate_x;
    private int locate_y;
    private volatile char key;
    private volatile boolean input_on;
    private StringBuffer input_string;

    // mouse
    private volatile int mouse_x, mouse_y;

    // colors
    private byte current_forecolor;
    private byte current_backcolor;
    private java.awt.Color palette[];

    // scroll
    private boolean allow_scroll;

    // double buffer
    private Image double_buffer;
    // graphics buffer
    private Image graphics_buffer;

    // image-loading
    private MediaTracker tracker;
    // audio
    private Clip clip;
    private String BEEPFILE = "resources/ding.wav";

    // socket
    private ServerSocket serverSocket;
    private Socket socket;
    private ObjectInputStream ois;
    private ObjectOutputStream oos;

    public BasicCanvas(int screen_width_chars, int screen_height_chars, int char_width) {
	// initialize the sizes of the character
	// initialize the font, so getFontMetrics can be called.
	this.screen_width_chars = screen_width_chars;
	this.screen_height_chars = screen_height_chars;
	// if char_width < 1, use default size of font
	if (char_width < 1)
	    char_width = DEFAULT_FONTSIZE;
	// The font must be set before getFontMetrics so height and ascent match the chosen size.
	setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, char_width));
	// Cell width is taken as the font's point size, not measured; a font wider than its size would
	// overlap neighboring cells.
	this.char_width = char_width;
	java.awt.FontMetrics current_fontmetrics = getFontMetrics(getFont());
	this.char_height = current_fontmetrics.getHeight();
	this.char_ascent = current_fontmetrics.getAscent();
	// initialize the default size of this component
	pref_width = screen_width_chars * this.char_width;
	pref_height = screen_height_chars * this.char_height;
	// initialize the array to store screen data
	screen = new char [screen_width_chars][screen_height_chars];
	forecolor = new byte [screen_width_chars][screen_height_chars];
	backcolor = new byte [screen_width_chars][screen_height_chars];
	// locate the cursor in the top-left corner of the screen
	locate_x = 0;
	locate_y = 0;
	key = '\0';
	input_on = false;
	input_string = new StringBuffer();
	// -1 in mouse_x/mouse_y means no press recorded since the last read.
	mouse_x = -1;	//  -1 : empty
	mouse_y = -1;
	allow_scroll = true;
	current_forecolor = WHITE;
	current_backcolor = BLACK;
	palette = new java.awt.Color[MAXCOLORS];
	palette[BLACK] = java.awt.Color.black;
	palette[BLUE] = java.awt.Color.blue;
	palette[RED] = java.awt.Color.red;
	palette[MAGENTA] = java.awt.Color.magenta;
	palette[GREEN] = java.awt.Color.green;
	palette[CYAN] = java.awt.Color.cyan;
	palette[YELLOW] = java.awt.Color.yellow;
	palette[WHITE] = java.awt.Color.white;
	setForeground(palette[current_forecolor]);
	setBackground(palette[current_backcolor]);
	addKeyListener(this);
	addMouseListener(this);
 	double_buffer = null;
	graphics_buffer = null;
	tracker = null;
	// A missing or unplayable beep file only logs the error; clip stays null and beep() does
	// nothing.
	try {
	   java.net.URL url = getClass().getResource(BEEPFILE);
	   // getResource gives null for a missing file
	   if (url == null)
	       throw new java.io.FileNotFoundException(BEEPFILE);
	   AudioInputStream ais = AudioSystem.getAudioInputStream(url);
	  AudioFormat format = ais.getFormat();
	  clip = (Clip) AudioSystem.getLine(new DataLine.Info(Clip.class, format));
	  clip.open(ais);
	} catch (UnsupportedAudioFileException e) {
	  System.err.println(e);
	} catch (LineUnavailableException e) {
	  System.err.println(e);
	} catch (IOException e) {
	  System.err.println(e);
        }
    }

    public java.awt.Dimension getPreferredSize() {
	return new java.awt.Dimension(pref_width, pref_height);
    }

    public void cls() {
	// clear the entire screen
	// reset the locate position to  (0, 0)
	int x, y;
	for (y = 0; y < screen_height_chars; y++) {
	    for (x = 0; x < screen_width_chars; x++) {
		screen[x][y] = '\0';
		forecolor[x][y] = current_forecolor;
		backcolor[x][y] = current_backcolor;
	    }
	}
	locate_x = locate_y = 0;
	// Clearing text also wipes the graphics layer to the new background color.
	clear_graphics();
	// set backcolor
	setBackground(palette[current_backcolor]);
	// The parent is recolored too, so any area outside the preferred size matches.
	if (getParent() != null)
	    getParent().setBackground(palette[current_backcolor]);
	repaint();
    }

    private void clear_graphics() {
	// clear graphics picture
	if (graphics_buffer != null) {
	    Graphics g = graphics_buffer.getGraphics();
	    g.setColor(palette[current_backcolor]);
	    g.fillRect(0, 0, pref_width, pref_height);
	    g.dispose();
	}
    }

    /**
     * Buffers are created lazily because createImage returns null until the component is
     * displayable; callers must check for null afterwards.
     */
    private synchronized void check_buffer() {
	if (double_buffer == null)
	    double_buffer = createImage(pref_width, pref_height);
	if (graphics_buffer == null) {
	    graphics_buffer = createImage(pref_width, pref_height);
	}
    }

    /**
     * Draw order is graphics layer first, then non-empty text cells with their background, so text
     * always covers graphics.
     */
    public void paint(Graphics screen_g) {
	int x, y;
	Graphics true_g;
	check_buffer();
	// use the double buffer
	if (double_buffer != null) {
	    true_g = double_buffer.getGraphics();
	    true_g.setFont(getFont());
	} else 
	    true_g = screen_g;
	// paint the graphics
	if (graphics_buffer != null)
	    true_g.drawImage(graphics_buffer, 0, 0, this);
        // paint the string on the background color on each position
	for (y = 0; y < screen_height_chars; y++) {
	    for (x = 0; x < screen_width_chars; x++) {
		if (screen[x][y] != '\0') {
		  true_g.setColor(palette[backcolor[x][y]]);
		  true_g.fillRect(x * char_width, y * char_height,
				  char_width, char_height);
		  char [] c = new char [1];
		  c[0] = screen[x][y];
		  true_g.setColor(palette[forecolor[x][y]]);
		  // The baseline is the cell top plus ascent.
		  true_g.drawChars(c, 0, 1, x * char_width, y * char_height + char_ascent);
		}
	    }
	}
	// output the buffered image
	if (double_buffer != null) {
	  true_g.dispose();
	  screen_g.drawImage(double_buffer, 0, 0, this);
        }
    }

    public boolean isDoubleBuffered() {
        return true;
    }

    public void print(char c) {
	printChar(c, false);
    }

    /**
     * A one-character string goes through printChar so only one cell is repainted.
     */
    public void print(String s) {
	if (s.length() == 1)
	    printChar(s.charAt(0), false);
	else
	    printString(s, false);
    }

    public void println(char c) {
	printChar(c, true);
    }

    public void println(String s) {
	if (s.length() == 1)
	    printChar(s.charAt(0), true);
	else
	    printString(s, true);
    }

    /**
     * Newline only moves the cursor; any other character is stored at the cursor and
     * advances, wrapping at the right edge. Only the written cell is repainted unless a scroll
     * happened.
     */
    private void printChar(char ch, boolean ln) {
	int save_x = locate_x;
	int save_y = locate_y;
	boolean whole = false;
	if (ch == '\n') {
	    whole = carriageReturn();
	} else {
	    screen[locate_x][locate_y] = ch;
	    forecolor[locate_x][locate_y] = current_forecolor;
	    backcolor[locate_x][locate_y] = current_backcolor;
	    if (locate_x < screen_width_chars - 1) {
	        locate_x++;
	    } else {
	        whole = carriageReturn();
	    }
        }
	if (ln)
	    whole = carriageReturn();
	// repaint only one character when it is on the same line
	if (whole)
	    repaint();
	else
	    repaint(save_x * char_width, save_y * char_height,
                        char_width, char_height);
    }

    /**
     * Steps back one cell, wrapping to the end of the previous line; at (0,0) it stays there and
     * clears that cell.
     */
    private void printBackspace() {
	// printing backspace
	locate_x--;
	if (locate_x < 0) {
	    locate_y--;
	    locate_x = screen_width_chars - 1;
	    if (locate_y < 0) {
		locate_y = 0;
		locate_x = 0;
	    }
	}
	screen[locate_x][locate_y] = '\0';
	forecolor[locate_x][locate_y] = current_forecolor;
	backcolor[locate_x][locate_y] = current_backcolor;
	repaint(locate_x * char_width, locate_y * char_height, char_width, char_height);
    }

    /**
     * Tracks the run of cells written on the current line (save_x, len) so each finished line is
     * repainted as one strip. After a scroll the whole screen repaints instead, since the saved
     * position no longer matches the moved text.
     */
    private void printString(String s, boolean ln) {
	// print a string s, also print the linefeed if ln is true
	int save_x = locate_x;
	int save_y = locate_y;
	int len = 0;
	boolean whole = false;
	char ch;
	for (int i = 0; i < s.length(); i++) {
	    ch = s.charAt(i);
	    if (ch == '\n') {
		whole = carriageReturn();
		if (!whole && len > 0) {
		    // do not invoke repaint(0) after scrolling
		    repaint(save_x * char_width, save_y * char_height,
                            len * char_width, char_height);
		    save_x = locate_x;
		    save_y = locate_y;
		    len = 0;
		}
	    } else {
	        screen[locate_x][locate_y] = ch;
	        forecolor[locate_x][locate_y] = current_forecolor;
	        backcolor[locate_x][locate_y] = current_backcolor;
	        len++;
	        if (locate_x < screen_width_chars - 1) {
	            locate_x++;
	        } else {
	            whole = carriageReturn();
		    if (!whole && len > 0) {
		        repaint(save_x * char_width, save_y * char_height,
                                len * char_width, char_height);
		        save_x = locate_x;
		        save_y = locate_y;
		        len = 0;
		    }
	        }
	    }
        }
	if (ln)
	    whole = carriageReturn();
	// repaint only this line
	if (whole)
	    repaint();
	else if (len > 0)
	    repaint(save_x * char_width, save_y * char_height,
                    len * char_width, char_height);
    }

    /**
     * Returns true only when the screen scrolled, telling callers to repaint everything. With
     * scrolling off, the cursor wraps to the top line and old text is overwritten.
     */
    private boolean carriageReturn() {
	boolean whole = false;
	locate_x = 0;
	if (locate_y < screen_height_chars - 1) {
	    locate_y++;
	} else {
	    if (allow_scroll) {
	        scroll();
		whole = true;
	    } else {
		locate_y = 0;
	    }
	}
	return whole;
    }

    /**
     * Moves each row up by one; the new bottom row is empty and takes the current colors.
     */
    private void scroll() {
	int y;
	for (y = 0; y < screen_height_chars - 1; y++) {
	    for (int x = 0; x < screen_width_chars; x++) {
		screen[x][y] = screen[x][y + 1];
		forecolor[x][y] = forecolor[x][y + 1];
		backcolor[x][y] = backcolor[x][y + 1];
	    }
	}
	for (int x = 0; x < screen_width_chars; x++) {
	    screen[x][screen_height_chars - 1] = '\0';
	    forecolor[x][screen_height_chars - 1] = current_forecolor;
	    backcolor[x][screen_height_chars - 1] = current_backcolor;
	}
    }

    /**
     * Out-of-range coordinates are clamped to the nearest edge cell rather than rejected.
     */
    public void locateCursor(int locate_x, int locate_y) {
	// change the values of locate coordinate
	this.locate_x = locate_x;
	this.locate_y = locate_y;
	if (this.locate_x < 0)
	    this.locate_x = 0;
	if (this.locate_x >= screen_width_chars)
	    this.locate_x = screen_width_chars - 1;
	if (this.locate_y < 0)
	    this.locate_y = 0;
	if (this.locate_y >= screen_height_chars)
	    this.locate_y = screen_height_chars - 1;
    }

    /**
     * Returns the last typed key once, then resets it to '\0'; only the latest key is kept.
     */
    public char inkey() {
	// return the current stored key
        char retValue = key;
  	key = '\0';
        return retValue;
    }

    /**
     * Blocks the calling thread until keyTyped sees Enter. Must not be called on the event thread,
     * or no key event can ever end the loop.
     */
    public String input() {
	// wait for input from the keyboard
	input_string = new StringBuffer();
	input_on = true;
	// wait until input is finished
	while (input_on == true) {
	    try {
		Thread.sleep(INPUT_SLEEP);
	    } catch (InterruptedException e) {} // the end of try
	}
	return input_string.toString();
    }

    /**
     * Each mouse getter clears only its own coordinate, so X and Y must both be read for each
     * press.
     */
    public int mouseX() {
        int retValue = mouse_x;	
	mouse_x = -1;
	return retValue;
    }

    public int mouseY() {
	int retValue = mouse_y;
	mouse_y = -1;
	return retValue;
    }

    /**
     * Converts the pixel position to a column, e.g. x=100 with 12-pixel cells gives column 8.
     */
    public int mouseLocateX() {
        int retValue;
	if (mouse_x == -1)
	    retValue =  -1;
	else {
	    retValue = mouse_x / char_width;
	    mouse_x = -1;
	}
	return retValue;
    }

    public int mouseLocateY() {
        int retValue;
        if (mouse_y == -1)
            retValue =  -1;
	else {
	    retValue = mouse_y / char_height;
	    mouse_y = -1;
	}
	return retValue;
    }

    public void beep() {
	if (clip != null) {
	  clip.setFramePosition(0);
	  clip.start();
	}
    }

    public void color(byte color) {
	// change current color
	current_forecolor = color;
    }

    public void color(byte fore, byte back) {
	// change current color
	current_forecolor = fore;
	current_backcolor = back;
    }

    public void console(boolean f) {
	// change the state of allow_scroll
	allow_scroll = f;
    }

    public char screen(int x, int y) {
	// return the character at (x, y) on the screen
	if (x <= screen_width_chars - 1 && x >= 0 &&
            y <= screen_height_chars - 1 && y >= 0)
	    return screen[x][y];
        else
	    return '\0';
    }

    public byte screenfg(int x, int y) {
	// return the forecolor of the character at (x, y) on the screen
	if (x <= screen_width_chars - 1 && x >= 0 &&
            y <= screen_height_chars - 1 && y >= 0)
	    return forecolor[x][y];
        else
	    return -1;
    }

    public byte screenbg(int x, int y) {
	// return the backcolor of the character at (x, y) on the screen
	if (x <= screen_width_chars - 1 && x >= 0 &&
            y <= screen_height_chars - 1 && y >= 0)
	    return backcolor[x][y];
        else
	    return -1;
    }

    /**
     * Replaces the clip used by beep() with the new sound; the resource path is rooted at the
     * classpath top.
     */
    public void play(String fileName) {
	try {
	  java.net.URL url = getClass().getResource("/" + fileName);
	  // getResource gives null for a missing file
	  if (url == null)
	      throw new java.io.FileNotFoundException(fileName);
	  AudioInputStream ais = AudioSystem.getAudioInputStream(url);
	  AudioFormat format = ais.getFormat();
	  // release the line of the sound it replaces once that has ended; one that still plays
	  // is left to overlap the new sound, as closing it would stop it and wait on its thread
	  if (this.clip != null && !this.clip.isRunning())
	      this.clip.close();
	  this.clip = (Clip) AudioSystem.getLine(new DataLine.Info(Clip.class, format));
	  this.clip.open(ais);
	  this.clip.setFramePosition(0);
	  clip.start();
	} catch (UnsupportedAudioFileException e) {
	  System.err.println(e);
	} catch (LineUnavailableException e) {
	  System.err.println(e);
	} catch (IOException e) {
	  System.err.println(e);
        }
    }

    /**
     * MediaTracker waits until the image is fully loaded so it is drawn at once and its size is
     * known for the repaint area.
     */
    public void putat(int x, int y, String f) {
	// draw the image file f at position (x, y)
 	check_buffer();
	if (tracker == null)
 	    tracker = new MediaTracker(this);
	if (graphics_buffer != null) {
	    java.net.URL url = getClass().getResource("/" + f);
	    // getResource gives null for a missing file, which is reported as play() does
	    if (url == null) {
		System.err.println(new java.io.FileNotFoundException(f));
		return;
	    }
	    Image img = Toolkit.getDefaultToolkit().getImage(url);
            tracker.addImage(img, 0);
	    try {
   	        tracker.waitForID(0);
 	    } catch (InterruptedException ie) {}
	    // the tracker holds no image past its own call
	    tracker.removeImage(img, 0);
	    // draw graphics
	    Graphics g = graphics_buffer.getGraphics();
	    g.drawImage(img, x, y, this);
	    g.dispose();
	    repaint(x, y, img.getWidth(this), img.getHeight(this));
	}
    }

    public void line(int x1, int y1, int x2, int y2) {
	// draw a line from (x1, y1) to (x2, y2)
	check_buffer();
	if (graphics_buffer != null) {
	    Graphics g = graphics_buffer.getGraphics();
            g.setColor(palette[current_forecolor]);
	    g.drawLine(x1, y1, x2, y2);
	    g.dispose();
	    int start_x, start_y, end_x, end_y;
	    if (x1 <= x2) {
		start_x = x1;
		end_x = x2;
	    } else {
		start_x = x2;
		end_x = x1;
	    }
	    if (y1 <= y2) {
		start_y = y1;
		end_y = y2;
	    } else {
		start_y = y2;
		end_y = y1;
	    }
	    // The repaint box spans the line's bounding rectangle, +1 so the end pixel is included.
	    repaint(start_x, start_y, end_x - start_x + 1, end_y - start_y + 1);
	}
    }

    public void line(int x1, int y1, int x2, int y2, boolean f) {
	// draw a line from (x1, y1) to (x2, y2), filled with the interior if f is true
	check_buffer();
	if (graphics_buffer != null) {
	    Graphics g = graphics_buffer.getGraphics();
            g.setColor(palette[current_forecolor]);
	    int start_x, start_y, end_x, end_y;
	    if (x1 <= x2) {
		start_x = x1;
		end_x = x2;
	    } else {
		start_x = x2;
		end_x = x1;
	    }
	    if (y1 <= y2) {
		start_y = y1;
		end_y = y2;
	    } else {
		start_y = y2;
		end_y = y1;
	    }
	    // Corner order does not matter; corners are normalized before drawing.
	    if (f == true)
	        g.fillRect(start_x, start_y, end_x - start_x + 1, end_y - start_y + 1);
	    else
	        g.drawRect(start_x, start_y, end_x - start_x, end_y - start_y);
	    g.dispose();
	    repaint(start_x, start_y, end_x - start_x + 1, end_y - start_y + 1);
	}
    }

    public void circle(int x, int y, int r) {
	circle(x, y, r, false);
    }

    public void circle(int x, int y, int r, boolean f) {
	// draw a circle at (x, y) with a radius r, filled with the interior if f is true
	check_buffer();
	if (graphics_buffer != null) {
	    Graphics g = graphics_buffer.getGraphics();
            g.setColor(palette[current_forecolor]);
	    if (f == true)
	        g.fillOval(x - r, y - r, r * 2, r * 2);
	    else
	        g.drawOval(x - r, y - r, r * 2, r * 2);
	    g.dispose();
	}
	// Runs even when there is no graphics buffer, which only repaints.
	repaint(x - r, y - r, r * 2 + 1, r * 2 + 1);
    }

    /**
     * Outside input(), stores the key for inkey(). During input(), echoes characters and edits the
     * buffer; Enter ends input, Backspace erases only typed characters, ESC and undefined keys are
     * ignored.
     */
    public void keyTyped(java.awt.event.KeyEvent e) {
	// invoked when a key is typed
	if (input_on == false) {
	    key = e.getKeyChar();
	    // set '\0' when KeyChar is CHAR_UNDEFINED.
	    if (key == KeyEvent.CHAR_UNDEFINED)
  	        key = '\0';
        } else {
	    char ch = e.getKeyChar();
	    if (ch == KeyEvent.VK_ENTER) {
       	        input_on = false;
		return;
	    }
  	    if (ch == KeyEvent.VK_BACK_SPACE) {
		if (input_string.length() > 0) {
		    input_string.deleteCharAt(input_string.length() - 1);
		    printBackspace();
		}
		return;
	    }
	    if (ch == KeyEvent.CHAR_UNDEFINED || ch == KeyEvent.VK_ESCAPE)
		// except undefined and ESC key
		return;
	    input_string.append(ch);
	    printChar(ch, false);
 	}
    }

    public void keyPressed(KeyEvent e) {};

    public void keyReleased(KeyEvent e) {};

    /**
     * An empty or null host makes this side a server waiting for one client; otherwise it connects
     * as a client. The server opens its input stream first and the client its output stream first,
     * since an ObjectInputStream blocks until it reads the peer's stream header; the same order on
     * both sides would deadlock.
     */
    public boolean connect(String hostName, int portNum) {
	// put the session into the server/client state
	try {
  	    if (hostName == null || hostName.length() == 0) {
		serverSocket = new ServerSocket(portNum);
		socket = serverSocket.accept();
		// one client is served, so the port is freed
		serverSocket.close();
		ois = new ObjectInputStream(socket.getInputStream());
		oos = new ObjectOutputStream(socket.getOutputStream());
 	    } else {
		socket = new Socket(hostName, portNum);
	    	oos = new ObjectOutputStream(socket.getOutputStream());
	    	ois = new ObjectInputStream(socket.getInputStream());
	    }
	    return true;
	} catch (java.io.IOException e) {
	    return false;
	}
    }

    public boolean send(int value) {
	// write an integer value to the socket stream
        boolean result;
	try {
	    oos.writeInt(value);
	    oos.flush();
	    result = true;
	} catch (java.io.IOException e) {
	    result = false;
	}
	return result;
    }

    /**
     * Blocks until an int arrives; -1 on error, so a sent -1 cannot be told apart from a failure.
     */
    public int receiveint() {
	// read an integer value from the socket stream
	int value;
	try {
	    value = ois.readInt();
	} catch (java.io.IOException e) {
	    value = -1;
	}
	return value;
    }

    /**
     * Non-blocking read: -1 when no data is buffered yet.
     */
    public int scanint() {
	// read an integer value from the socket stream if the data is available
	int value;
	try {
	    if (ois.available() > 0)
	        value = ois.readInt();
	    else
		value = -1;
        } catch (java.io.IOException e) {
	    value = -1;
        }
	return value;
    }

    public void mousePressed(java.awt.event.MouseEvent e) {
	// record the mouse position
        mouse_x = e.getX();
	mouse_y = e.getY();
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {};

    public void mouseEntered(java.awt.event.MouseEvent e) {};

    public void mouseExited(java.awt.event.MouseEvent e) {};

    public void mouseReleased(java.awt.event.MouseEvent e) {};

    /**
     * Closing the window ends the whole program.
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
	System.exit(0);
    }

    public void windowActivated(java.awt.event.WindowEvent e) {};

    public void windowClosed(java.awt.event.WindowEvent e) {};

    public void windowDeactivated(java.awt.event.WindowEvent e) {};

    public void windowDeiconified(java.awt.event.WindowEvent e) {};

    public void windowIconified(java.awt.event.WindowEvent e) {};

    public void windowOpened(java.awt.event.WindowEvent e) {};
}
