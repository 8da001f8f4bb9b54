package com.dynatrace.agent.userinteraction.model
