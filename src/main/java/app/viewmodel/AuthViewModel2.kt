package app.viewmodel

import app.signin.AuthRepository
import m1.q.i0

/**
 * An AuthRepository must be supplied at construction, as there is no default.
 */
class AuthViewModel2(private val authInteractor: AuthRepository) : i0()
{
}
