/*
 * Completes a task from a token callback: the listed success codes set a null result, and every
 * other code goes to ErrorReporter along with the task.
 */
package app.games.callbacks;

import results.ErrorReporter;
import tasks.TaskCompleter;

final class ResultStub extends CallbackStubBase {
    private final TaskCompleter callback;

    ResultStub(TaskCompleter callback) {
        this.callback = callback;
    }

    @Override
    public final void onTokenReceived(int statusCode, String result) {
        // Status codes 0 and 3003 both complete the task successfully.
        if (statusCode == 0 || statusCode == 3003) {
            callback.setResult(null);
        } else {
            ErrorReporter.report(callback, statusCode);
        }
    }
}
