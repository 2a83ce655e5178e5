/*
 * When run as a program, prints a fixed version string to standard output.
 */
package air.com.bbfriend.ddly;

public class GetVersionCode {
	public static void main(String[] args) {
		System.out.println("5.0.2");
	}
}
