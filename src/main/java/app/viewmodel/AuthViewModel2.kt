/*
 * An empty ViewModel that only holds an AuthRepository reference.
 */
package app.viewmodel

import app.signin.AuthRepository
import androidx.lifecycle.ViewModel

class AuthViewModel2(val authInteractor: AuthRepository) : ViewModel()
{
}
