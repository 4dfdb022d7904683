/*
 * Runs an external process whose command line is built from a task's count, interval and command,
 * then reads its standard output line by line and pulls a number out of each line that holds a
 * decoded marker. Each number is posted on the default EventBus under tag 8001 with its index and
 * is added to a running sum. When the output ends, the average, rounded to two decimals, becomes
 * the task's result and summary. The exit code then sets success. The same CommandTask is changed
 * and returned, and its log buffer collects every output line.
 */
package app.storage.model;

import android.util.Log;

import androidx.core.util.Pair;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

import app.clean.core.StringDecoder;
import app.pair.TaggedPair;
import org.greenrobot.eventbus.EventBus;

public class CommandExecutor {

    public static final String TAG = "";

    /**
     * A null buffer is skipped, so a task built without a log still runs through the calls to this
     * method.
     */
    public static void appendLine(StringBuffer sb, String line) {
        if (sb != null) {
            sb.append(line).append("\n");
        }
    }

    /**
     * Splits on newlines and, for each piece holding the first decoded marker, keeps the text
     * between that marker and the next decoded terminator. The last matching piece wins, and null
     * is returned when no piece matches.
     */
    public static BigDecimal parseValue(String line) {
        String[] words = line.split("\n");
        String output = null;
        for (String s : words) {
            if (s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                output = s.substring(s.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}).length());
                output = output.substring(0, output.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + output);
            }
        }
        return output != null ? new BigDecimal(output.trim()) : null;
    }


    public static CommandTask executeCommand(CommandTask task) {
        BufferedReader reader = null;
        Process process = null;
        // The line is built as decoded prefix, count, decoded separator, interval, a space, then
        // the task's command. Runtime.exec(String) splits it on whitespace into arguments.
        String command = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(task.getCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(task.getInterval())
                .append(" ")
                .append(task.getCommand()).toString();

        try {
            process = Runtime.getRuntime().exec(command);
            if (process == null) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLine(task.getLog(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                task.setSummary(null);
                task.setSuccess(false);
                return task;
            }

            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Only lines that parse add to sum and validCount, and validCount also serves as the
            // zero-based index posted for each value.
            BigDecimal sum = new BigDecimal(0);
            int validCount = 0;

            while ((line = reader.readLine()) != null) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + line);
                appendLine(task.getLog(), line);

                BigDecimal value = parseValue(line);
                if (value != null) {
                    // For example, the third parsed value posts Pair(2, value) under tag 8001.
                    EventBus.getDefault().post(
                            new TaggedPair<>(
                                    8001,
                                    new Pair<>(
                                            validCount, value.floatValue())));

                    sum = sum.add(value);
                    validCount++;
                }
            }

            String avgString = null;
            if (validCount > 0) {
                // For values 10, 11 and 12.5, the sum is 33.5 and 33.5 / 3 = 11.1666…, which
                // rounds HALF_UP to 11.17. stripTrailingZeros with toPlainString turns 10.00 into
                // "10" instead of "1E+1".
                BigDecimal avg = sum.divide(new BigDecimal(validCount), 2, BigDecimal.ROUND_HALF_UP);
                task.setResult(avg.floatValue());
                avgString = avg.stripTrailingZeros().toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // With no parsed values the result is 0 and the summary stays null.
                task.setResult(0f);
            }

            task.setSummary(avgString);

            // Output is read to EOF before waiting, so the child cannot stall on a full pipe. A
            // nonzero code clears the summary, while the result keeps the average.
            int exitCode = process.waitFor();
            if (exitCode == 0) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + command);
                appendLine(task.getLog(), StringDecoder.decode(new byte[]{}, new byte[]{}) + command);
                task.setSuccess(true);
            } else {
                appendLine(task.getLog(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                task.setSummary(null);
                task.setSuccess(false);
            }

            Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLine(task.getLog(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The child is destroyed on every path, including after an exception, before the
            // reader is closed.
            if (process != null) {
                process.destroy();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getLog().toString());
        return task;
    }


}
