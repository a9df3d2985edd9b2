import jp.ac.dallatix.basic.BasicGraphics;

/**
 * One short example: text in colour, a line, a box, a filled circle, a beep and input().
 */
public class Hello {
    public static void main(String[] args) {
	BasicGraphics g = new BasicGraphics();
	g.color(BasicGraphics.YELLOW, BasicGraphics.BLUE);
	g.println("Hello, BasicGraphics!");
	g.color(BasicGraphics.WHITE, BasicGraphics.BLACK);
	g.println(42);
	g.color(BasicGraphics.GREEN);
	g.line(10, 60, 200, 120);
	g.line(220, 60, 300, 120, false);
	g.circle(380, 90, 30, true);
	g.beep();
	g.locate(0, 12);
	g.print("Your name? ");
	// Blocks until Enter is typed; the typed characters are echoed at the cursor and returned
	// without the Enter.
	String name = g.input();
	g.println();
	g.println("Hello, " + name + "!");
    }
}
