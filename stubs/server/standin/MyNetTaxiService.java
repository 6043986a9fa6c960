// Stand-in for the REST server's MyNetTaxiService.svc: the referral network ("Mi Red"). The tree comes from the
// accounts' codes (codeMyNetTaxiParent), each member's rides contribute to the member above (network.json ids 10
// and 11 per ride) and the settlements come from network.json and from the payouts asked with RequestPay.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

class MyNetTaxiService extends Service
{
	MyNetTaxiService(StandInServer server, State state)
	{
		super(server, state);
	}

	@Override
	void register()
	{
		server.register("MyNetTaxiService.svc/FindCode", (body, token) -> findCode(body));
		server.register("MyNetTaxiService.svc/GetMyNetConfiguration", (body, token) -> StandInServer.Reply.ok(State.array(state.network.configuration)));
		server.register("MyNetTaxiService.svc/GetInfoMyRedTaxi", (body, token) -> infoMyNetwork(body));
		server.register("MyNetTaxiService.svc/GetNetBalance", (body, token) -> balance(body));
		server.register("MyNetTaxiService.svc/RequestPay", (body, token) -> requestPay(object(body, "requestMyNetTaxiPay")));
		server.register("MyNetTaxiService.svc/GetInfoSettlement", (body, token) -> settlements(body));
		server.register("MyNetTaxiService.svc/GetInfoSettlementDetail", (body, token) -> settlementDetail(body));
	}

	/** The name of the code's owner (codes are matched ignoring case). */
	private StandInServer.Reply findCode(JsonObject body)
	{
		State.Account owner = state.accountByCode(text(body, "networkCode"));
		return owner == null ? StandInServer.Reply.error(Codes.NETWORK_CODE_NO_EXISTS) : StandInServer.Reply.ok(owner.fullName());
	}

	private StandInServer.Reply infoMyNetwork(JsonObject body)
	{
		State.Account account = state.accountByCode(text(body, "codeNetTaxi"));
		if (account == null)
		{
			return StandInServer.Reply.error(Codes.NETWORK_CODE_NO_EXISTS);
		}
		JsonObject json = new JsonObject();
		json.addProperty("CanCharge", state.networkBalance(account) >= Double.parseDouble(state.networkConfiguration(7, "0")));
		json.addProperty("Cellphone", account.cellphone);
		json.addProperty("CodeNetTaxi", account.codeMyNetTaxi);
		json.addProperty("CodeNetTaxiParent", account.codeMyNetTaxiParent);
		json.addProperty("Document", account.document);
		json.addProperty("Email", account.email);
		json.addProperty("FirstName", account.firstName);
		json.addProperty("LastName", account.lastName);
		json.addProperty("Nombres", account.fullName());
		json.addProperty("HasSettlements", !settlementsOf(account).isEmpty());
		json.addProperty("IdDocumentType", documentType(account));
		json.addProperty("TotalHierarchyNodesDirect", state.networkChildren(account).size());
		json.addProperty("TotalHierarchyNodesContributors", contributors(account));
		json.addProperty("TotalHierarchyNodesContributorsFromParent", state.networkChildren(account).size());
		json.addProperty("TotalPay", state.networkBalance(account));
		json.addProperty("TotalRides", (double) state.networkRides(account));
		JsonArray children = new JsonArray();
		if (bool(body, "withChildren"))
		{
			for (State.Account child : state.networkChildren(account))
			{
				children.add(childJson(child));
			}
		}
		json.add("Children", children);
		return StandInServer.Reply.ok(json);
	}

	/**
	 * A direct member, as the partner detail pairs the fields: his own rides (TotalRides) and what they gave the
	 * parent (TotalAportToParent); his members' rides (TotalRidesToParent) and what they gave the parent
	 * (TotalPay). The list's amount is the sum of both.
	 */
	private JsonObject childJson(State.Account child)
	{
		double levelTwo = Double.parseDouble(state.networkConfiguration(11, "0"));
		int networkRides = 0;
		for (State.Account grandChild : state.networkChildren(child))
		{
			networkRides += state.networkRides(grandChild);
		}
		JsonObject json = new JsonObject();
		json.addProperty("Email", child.email);
		json.addProperty("Cellphone", child.cellphone);
		json.addProperty("FirstName", child.firstName);
		json.addProperty("LastName", child.lastName);
		json.addProperty("Nombres", child.fullName());
		json.addProperty("TotalAportToParent", state.contributionToParent(child));
		json.addProperty("TotalPay", State.round(networkRides * levelTwo));
		json.addProperty("TotalRides", state.networkRides(child));
		json.addProperty("TotalRidesToParent", networkRides);
		json.addProperty("TotalHierarchyNodes", state.networkSize(child));
		json.addProperty("TotalHierarchyNodesDirect", state.networkChildren(child).size());
		json.addProperty("TotalHierarchyNodesContributors", contributors(child));
		json.addProperty("TotalHierarchyNodesContributorsFromParent", state.networkChildren(child).size());
		return json;
	}

	/** Members under the account that have rides. */
	private int contributors(State.Account account)
	{
		int count = 0;
		for (State.Account child : state.networkChildren(account))
		{
			count += (state.networkRides(child) > 0 ? 1 : 0) + contributors(child);
		}
		return count;
	}

	private static int documentType(State.Account account)
	{
		try
		{
			return Integer.parseInt(account.idDocumentType);
		}
		catch (RuntimeException e)
		{
			return 0;
		}
	}

	private StandInServer.Reply balance(JsonObject body)
	{
		State.Account account = state.accountByCode(text(body, "codeNetTaxi"));
		if (account == null)
		{
			return StandInServer.Reply.error(Codes.NETWORK_CODE_NO_EXISTS);
		}
		double minimum = Double.parseDouble(state.networkConfiguration(9, "0"));
		double balance = state.networkBalance(account);
		JsonObject json = new JsonObject();
		json.addProperty("Balance", balance);
		json.addProperty("CanPayWithNet", balance >= minimum);
		json.addProperty("MinAmountPayTaxi", minimum);
		return StandInServer.Reply.ok(json);
	}

	/**
	 * The member asks for the payout of his balance (at least network configuration 7): it becomes a settlement
	 * up to today, with a row per member for what his rides gave since the earlier settlements.
	 */
	private StandInServer.Reply requestPay(JsonObject request)
	{
		State.Account account = request == null ? null : state.accountByCode(text(request, "myNetCode"));
		if (account == null)
		{
			return StandInServer.Reply.error(Codes.NETWORK_CODE_NO_EXISTS);
		}
		if (integer(request, "idPerson", account.id) != account.id)
		{
			return StandInServer.Reply.error(Codes.NO_EXIST);
		}
		if (blank(text(request, "firstname")) || blank(text(request, "lastname")) || blank(text(request, "documentNumber"))
				|| blank(text(request, "phone")) || blank(text(request, "email")))
		{
			return StandInServer.Reply.error(Codes.BAD_PARAMETERS);
		}
		double balance = state.networkBalance(account);
		if (balance < Double.parseDouble(state.networkConfiguration(7, "0")))
		{
			return StandInServer.Reply.error(Codes.NOT_APPLIED);
		}
		LocalDate today = LocalDate.now(ZoneId.of("America/Lima"));
		String initial = today.withDayOfMonth(1).toString();
		for (State.Settlement settlement : settlementsOf(account))
		{
			LocalDate after = LocalDate.parse(settlement.finalDate).plusDays(1);
			if (after.toString().compareTo(initial) > 0 && !after.isAfter(today))
			{
				initial = after.toString();
			}
		}
		State.Settlement settlement = new State.Settlement();
		settlement.id = state.newSettlementId();
		settlement.code = account.codeMyNetTaxi;
		settlement.amount = balance;
		settlement.dateDocument = today.toString();
		settlement.documentType = 1;
		settlement.initialDate = initial;
		settlement.finalDate = today.toString();
		double levelTwo = Double.parseDouble(state.networkConfiguration(11, "0"));
		for (State.Account child : state.networkChildren(account))
		{
			addDetail(settlement, account, child, state.contributionToParent(child), true);
			for (State.Account grandChild : state.networkChildren(child))
			{
				addDetail(settlement, account, grandChild, State.round(state.networkRides(grandChild) * levelTwo), false);
			}
		}
		state.network.settlements.add(settlement);
		state.payRequests.add(request.deepCopy());
		return StandInServer.Reply.ok(null);
	}

	/** A detail row of a member's rides and amount, less those of the account's earlier settlements. */
	private void addDetail(State.Settlement settlement, State.Account account, State.Account member, double amount, boolean direct)
	{
		int rides = state.networkRides(member);
		for (State.Settlement earlier : settlementsOf(account))
		{
			for (State.SettlementDetail row : earlier.details)
			{
				if (row.idPerson == member.id && row.isDirect == direct)
				{
					rides -= row.totalRides;
					amount -= row.amount;
				}
			}
		}
		if (rides > 0 && amount > 0)
		{
			State.SettlementDetail detail = new State.SettlementDetail();
			detail.idPerson = member.id;
			detail.firstName = member.firstName;
			detail.lastName = member.lastName;
			detail.totalRides = rides;
			detail.amount = State.round(amount);
			detail.isDirect = direct;
			settlement.details.add(detail);
		}
	}

	private List<State.Settlement> settlementsOf(State.Account account)
	{
		List<State.Settlement> list = new ArrayList<>();
		for (State.Settlement settlement : state.network.settlements)
		{
			if (settlement.code.equalsIgnoreCase(account.codeMyNetTaxi))
			{
				list.add(settlement);
			}
		}
		return list;
	}

	private StandInServer.Reply settlements(JsonObject body)
	{
		State.Account account = state.accountByCode(text(body, "codeNetTaxi"));
		if (account == null)
		{
			return StandInServer.Reply.error(Codes.NETWORK_CODE_NO_EXISTS);
		}
		JsonArray array = new JsonArray();
		for (State.Settlement settlement : settlementsOf(account))
		{
			JsonObject json = new JsonObject();
			json.addProperty("Amount", settlement.amount);
			json.addProperty("DateDocument", settlement.dateDocument);
			json.addProperty("DocumentType", settlement.documentType);
			json.addProperty("FinalDateSettlement", settlement.finalDate);
			json.addProperty("IdDocument", settlement.id);
			json.addProperty("IdMyNetUser", account.id);
			json.addProperty("InitialDateSettlement", settlement.initialDate);
			array.add(json);
		}
		return StandInServer.Reply.ok(array);
	}

	private StandInServer.Reply settlementDetail(JsonObject body)
	{
		int id = integer(body, "idSettlement", 0);
		for (State.Settlement settlement : state.network.settlements)
		{
			if (settlement.id == id)
			{
				State.Account owner = state.accountByCode(settlement.code);
				JsonArray array = new JsonArray();
				for (State.SettlementDetail detail : settlement.details)
				{
					JsonObject json = new JsonObject();
					json.addProperty("Amount", detail.amount);
					json.addProperty("FirstName", detail.firstName);
					json.addProperty("LastName", detail.lastName);
					json.addProperty("IdDocument", settlement.id);
					json.addProperty("IdMyNetUser", owner == null ? 0 : owner.id);
					json.addProperty("TotalRides", detail.totalRides);
					json.addProperty("idPerson", detail.idPerson);
					json.addProperty("isDirect", detail.isDirect);
					array.add(json);
				}
				return StandInServer.Reply.ok(array);
			}
		}
		return StandInServer.Reply.error(Codes.NO_EXIST);
	}
}
