/*
 * Tests that a service reads the user and owner list from its authentication token, whether the
 * token comes through the constructor or is assigned to the field later, and that both values are
 * null when no token is present.
 */
package nc.core.base.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import nc.core.util.configs.AuthenticationToken;

import org.junit.Test;

public class AbstractServiceImplTest {

	@Test
	public void readsUserAndOwnersFromToken() {
		AuthenticationToken token = new AuthenticationToken();
		UUID user = UUID.randomUUID();
		List<UUID> owners = Arrays.asList(UUID.randomUUID(), UUID.randomUUID());
		token.setUserUuid(user);
		token.setOwnerUuidList(owners);

		AbstractServiceImpl service = new AbstractServiceImpl(token) {};
		assertEquals(user, service.getUserUuid());
		assertEquals(owners, service.getOwnerUuidList());

		// The token is assigned after construction here, and the getter still returns its user, so
		// the value is read when the getter is called.
		AbstractServiceImpl injected = new AbstractServiceImpl() {};
		injected.authenticationToken = token;
		assertEquals(user, injected.getUserUuid());
	}

	@Test
	public void withoutTokenGivesNull() {
		AbstractServiceImpl service = new AbstractServiceImpl() {};
		assertNull(service.getUserUuid());
		assertNull(service.getOwnerUuidList());
	}
}
