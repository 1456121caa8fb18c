// Stand-in for the microblog (weibo) service that ReleaseAct shares to: it takes a status (text and
// picture file) and keeps each posted status, text and picture bytes, on a timeline in memory, newest first.
package weibo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class MicroblogService {
	public static class Status {
		public final String text;
		public final byte[] picture;

		Status(String text, byte[] picture) {
			this.text = text;
			this.picture = picture;
		}
	}

	public static final List<Status> timeline = new ArrayList<Status>();

	/** Posts a status; the picture file must be readable, as the service uploads it. */
	public static synchronized void post(String text, String picPath) throws IOException {
		timeline.add(0, new Status(text, Files.readAllBytes(Paths.get(picPath))));
	}
}
