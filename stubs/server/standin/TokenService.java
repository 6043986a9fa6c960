// Stand-in for the REST server's TokenService.svc: the session token of an account ({"userEmail"}), its open one
// or else a new one, answered as the bare string {"GetTokenResult": "<token>"}; an unknown email answers "".
package standin;

import com.google.gson.JsonPrimitive;

class TokenService extends Service
{
	TokenService(StandInServer server, State state)
	{
		super(server, state);
	}

	@Override
	void register()
	{
		server.register("TokenService.svc/GetToken", (body, token) ->
		{
			State.Account account = state.accountByEmail(text(body, "userEmail"));
			StandInServer.Reply reply = StandInServer.Reply.ok(new JsonPrimitive(account == null ? "" : state.sessionOf(account)));
			reply.bare = true;
			return reply;
		});
	}
}
