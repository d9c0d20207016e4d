// Build step: rewrites support-library AARs to AndroidX (jetifier), in/out pairs from the command line.
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites support-library AAR files to AndroidX using the jetifier's bundled default
 * configuration, one output file for each input named on the command line.
 */
public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        Set<FileMapping> files = new HashSet<>();
        // Arguments are read as input/output pairs, and a trailing unpaired argument is ignored,
        // so "a.aar b.aar c.aar" yields one mapping, from a.aar to b.aar.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // Every collected pair is rewritten in one call; with no arguments the set is empty.
        processor.transform2(files, true, false);
    }
}
