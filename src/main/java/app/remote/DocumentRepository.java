package app.remote;

import app.signup2.SignUpCreateTeamBody;
import app.signup2.SignUpCreateTeamResponse;
import app.signup2.SignUpCreateWorkspaceBody;
import app.signup2.SignUpCreateWorkspaceResponse;

import s1.p.c;

/**
 * Sign-up calls. uploadForm sends a team body, and fetchFormStatus sends a workspace body.
 */
public interface DocumentRepository {
    Object uploadForm(SignUpCreateTeamBody signUpCreateTeamBody, c<? super SignUpCreateTeamResponse> continuation);

    Object fetchFormStatus(SignUpCreateWorkspaceBody signUpCreateWorkspaceBody, c<? super SignUpCreateWorkspaceResponse> continuation);
}
