// Stand-in for the microblog (weibo) service that ReleaseAct shares to: it takes a status (text and
// picture file), uploads the picture's bytes and keeps each posted text on a timeline in memory, newest first.
package weibo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class MicroblogService {
	public static final List<String> timeline = new ArrayList<String>();

	/** Posts a status; the picture file must be readable, as the service uploads it. */
	public static synchronized void post(String text, String picPath) throws IOException {
		Files.readAllBytes(Paths.get(picPath));
		timeline.add(0, text);
	}
}
