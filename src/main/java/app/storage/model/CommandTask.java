/*
 * A mutable holder passed to CommandExecutor.executeCommand, which reads command, count, interval
 * and log and writes back result, summary and success.
 */
package app.storage.model;

public class CommandTask {
    public String command;
    public int count;
    public float result;
    public int interval;
    public StringBuffer log;
    public boolean success;
    public String summary;

    /**
     * Result, success and summary keep their defaults (0, false, null) until execution fills them,
     * and log may be null.
     */
    public CommandTask( String commandToExecute,  int count, int interval,  StringBuffer log) {
        this.command = commandToExecute;
        this.interval=interval;
        this.count = count;
        this.log = log;
    }

    public String getCommand() {
        return command;
    }

    public int getCount() {
        return count;
    }

    public float getResult() {
        return result;
    }

    public int getInterval() {
        return interval;
    }

    public StringBuffer getLog() {
        return log;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The boxed Float is unboxed, so passing null throws NullPointerException.
     */
    public void setResult(Float result) {
        this.result = result;
    }
}
