// Stand-in for the app's server: one endpoint. It gets the state, the request fields (JSON body
// plus query parameters) and the user of the TOKEN header (null if none), and returns the object
// written back as JSON, usually an Answer.
package stub.server;

import com.google.gson.JsonObject;

public interface Endpoint {
    Object call(State state, JsonObject req, User user);
}
