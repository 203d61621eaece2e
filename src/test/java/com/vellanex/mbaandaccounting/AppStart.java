package com.vellanex.mbaandaccounting;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app as Android would, from its launcher, against the backend replacement,
 * and plays the user's steps given in the system property "steps" (space-separated):
 * tap:ID, text:LABEL, type:ID=TEXT (use _ for a space), back, wait:MS, answer:X, video:end,
 * account:TYPE=EMAIL=NAME. After each step it prints the front activity, the texts it shows and the
 * latest toast, and saves target/start/NN.png.
 * Run by the README's start command; left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		new File("target/start").mkdirs();
		Host host = Host.launch();
		show(host, 0, "start");
		// An empty property gives a single empty step, which the loop skips.
		String[] steps = System.getProperty("steps", "").trim().split("\\s+");
		int n = 0;
		for (String step : steps) {
			if (step.isEmpty()) {
				continue;
			}
			// The split keeps only the first colon, so values may hold more colons. "back" has no
			// colon, so p has one element.
			String[] p = step.split(":", 2);
			if (p[0].equals("tap")) {
				host.tap(p[1]);
			} else if (p[0].equals("text")) {
				host.tapText(p[1].replace('_', ' '));
			} else if (p[0].equals("type")) {
				String[] kv = p[1].split("=", 2);
				// Split at the first "=", so the text may contain "=". Underscores all become
				// spaces, so an underscore cannot be typed.
				host.type(kv[0], kv[1].replace('_', ' '));
			} else if (p[0].equals("back")) {
				host.back();
			} else if (p[0].equals("wait")) {
				host.settle(Long.parseLong(p[1]));
			} else if (p[0].equals("answer")) {
				host.answer(p[1]);
			} else if (step.equals("video:end")) {
				host.videoEnd();
			} else if (p[0].equals("account")) {
				String[] kv = p[1].split("=", 3);
				// The name is optional. "account:TYPE=EMAIL" passes null as the name.
				Host.account(kv[0], kv[1], kv.length > 2 ? kv[2].replace('_', ' ') : null);
			} else {
				throw new IllegalArgumentException("unknown step " + step);
			}
			// Steps are numbered from 1; the shot taken before any step is 00.
			show(host, ++n, step);
		}
	}

	private static void show(Host host, int n, String step) throws Exception {
		if (host.front() == null) {
			System.out.println("[" + n + "] " + step + " -> no screen: the app has closed");
			return;
		}
		// Two digits. Example: step 7 is saved as target/start/07.png.
		String shot = String.format("target/start/%02d.png", n);
		host.screenshot(shot);
		System.out.println("[" + n + "] " + step + " -> " + host.front().getClass().getSimpleName()
				+ "\n    texts: " + host.texts() + "\n    toast: " + Host.toast() + "\n    screenshot: " + shot);
	}
}
