/*
 * Resolves every request to the one handle given at construction, ignoring the request itself.
 */
package app.fixed

import core.Handle
import core.Request

class FixedResolver(val target: Handle) : Handle.Resolver {
    override fun resolve(request: Request): Handle {
        return target
    }
}
