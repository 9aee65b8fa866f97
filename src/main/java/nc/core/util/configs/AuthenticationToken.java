package nc.core.util.configs;

import java.util.List;
import java.util.UUID;

/**
 * The calling user and the owners that user acts for; the application registers it as a bean and fills it.
 */
public class AuthenticationToken {

	private UUID userUuid;

	private List<UUID> ownerUuidList;

	public UUID getUserUuid() {
		return userUuid;
	}

	public void setUserUuid(UUID userUuid) {
		this.userUuid = userUuid;
	}

	public List<UUID> getOwnerUuidList() {
		return ownerUuidList;
	}

	public void setOwnerUuidList(List<UUID> ownerUuidList) {
		this.ownerUuidList = ownerUuidList;
	}
}
