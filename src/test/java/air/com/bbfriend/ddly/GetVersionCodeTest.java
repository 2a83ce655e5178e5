/*
 * Swaps System.out for a buffer while GetVersionCode.main runs and restores it in finally even if
 * main throws. It then expects exactly "5.0.2" followed by one line separator.
 */
package air.com.bbfriend.ddly;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GetVersionCodeTest {

	@Test
	public void printsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("5.0.2" + System.lineSeparator(), printed.toString());
	}
}
