/*
 * Holds a trial sign-up state with value semantics: a trial flow, a processed flag, a workspace
 * and an initial name. The three object arguments are rejected when null, while processed, being a
 * primitive, needs no check. equals, hashCode and toString each cover the four fields in
 * declaration order.
 */
package app.trial.signup;

import com.quaralio.lite_android.io.enums.TrialFlow;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TrialSignUpFlow {

    public final TrialFlow flow;
    public final boolean processed;
    public final String workspace;
    public final String initialName;

    public TrialSignUpFlow(final TrialFlow flow, final boolean processed, final String workspace,
            final String initialName) {
        super();
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(workspace, "workspace");
        Intrinsics.checkNotNullParameter(initialName, "initialName");
        this.flow = flow;
        this.processed = processed;
        this.workspace = workspace;
        this.initialName = initialName;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TrialSignUpFlow) {
            final TrialSignUpFlow that = (TrialSignUpFlow) obj;

            return Intrinsics.areEqual(this.flow, that.flow)
                    && this.processed == that.processed
                    && Intrinsics.areEqual(this.workspace, that.workspace)
                    && Intrinsics.areEqual(this.initialName, that.initialName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        final TrialFlow flow = this.flow;
        int result = flow != null ? flow.hashCode() : 0;
        result *= 31;
        // processed adds 1 when true and 0 when false before the next multiplication.
        result += this.processed ? 1 : 0;
        final String workspace = this.workspace;
        result = 31 * result + (workspace != null ? workspace.hashCode() : 0);
        final String initialName = this.initialName;
        // The running value is multiplied before result is overwritten with the name's hash;
        // swapping these two lines would drop the earlier fields from the hash. With hashes flow
        // 2, workspace 3 and name 4, and processed true: 2*31+1 = 63, 63*31+3 = 1956, 1956*31+4 =
        // 60640.
        int shifted = 31 * result;
        result = initialName != null ? initialName.hashCode() : 0;
        return shifted + result;
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper
                .newBuilderWithString("TrialSignUpFlow(flow=")
                .append(this.flow).append(", processed=").append(this.processed)
                .append(", workspace=").append(this.workspace).append(", initialName="), this.initialName, ")");
    }


}
